// Stand-in for the card service's SOAP web service (the real one can't be reached from here):
// a plain HTTP server on loopback that answers each method from its own small data set, in the
// reply form that webservice.ServiceClient's SAX handlers read. Started by tests and the start
// command; the app is pointed at it with -Dbaro.service.url=http://127.0.0.1:<port>.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubSoapServer {
    private static final Pattern ELEMENT = Pattern.compile("<([A-Za-z_]+)>([^<]*)</\\1>");

    private static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** A card may be topped up by this much (kuruş) a month; a top-up is at least MIN_TOP_UP. */
    static final long MONTHLY_LIMIT = 500000, MIN_TOP_UP = 1000;

    private final HttpServer server;
    private String baseUrl;

    /** A card of the data set: its password, holder, phone, balance in kuruş and movements. */
    static final class Card {
        final String holder, gsm;
        String password, address = "", taxOffice = "", taxNumber = "";
        long balance;
        final java.util.List<Movement> movements = new java.util.ArrayList<>();

        Card(String password, String holder, String gsm, long balance) {
            this.password = password;
            this.holder = holder;
            this.gsm = gsm;
            this.balance = balance;
        }
    }

    /** One movement of a card: a top-up (with its receipt number) or a spending. */
    record Movement(String id, java.time.LocalDate date, boolean topUp, String text, long amount) {
    }

    /** A 3-D secure top-up waiting for the bank page: card, amount, and the receipt once paid. */
    static final class Payment {
        final String card;
        final long amount;
        String receipt;

        Payment(String card, long amount) {
            this.card = card;
            this.amount = amount;
        }
    }

    final Map<String, Card> cards = new HashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    static final String[][] BARS = {{"34", "İstanbul Barosu"}, {"6", "Ankara Barosu"}, {"35", "İzmir Barosu"}};
    /** Lawyers: TC, first name, last name, bar id, bar number, phone, e-mail, address, status, search type (1 lawyer, 2 trainee). */
    static final String[][] LAWYERS = {
            {"11111111110", "Ayşe", "Yılmaz", "34", "1201", "2125550101", "ayse@example.org", "Kadıköy, İstanbul", "Aktif", "1"},
            {"22222222220", "Ali", "Kaya", "34", "3456", "2125550102", "ali@example.org", "Beşiktaş, İstanbul", "Aktif", "1"},
            {"33333333330", "Zeynep", "Kaya", "6", "789", "3125550103", "zeynep@example.org", "Çankaya, Ankara", "Pasif", "1"},
            {"44444444440", "Mehmet", "Demir", "34", "5012", "2125550104", "mehmet@example.org", "Şişli, İstanbul", "Stajyer", "2"}};
    /** Robe rentals: card, robe name, robe number, fee, date, status. */
    static final String[][] ROBES = {
            {"1234567890123456", "Cübbe (Avukat)", "C-17", "50.00", "05.12.2026", "İade edildi"},
            {"1234567890123456", "Cübbe (Avukat)", "C-22", "50.00", "20.12.2026", "Kullanımda"}};
    /** The SMS codes sent, by approval number (new passwords by card), as a phone would receive them. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The push key each card's device registered with. */
    public final Map<String, String> pushKeys = new HashMap<>();
    /** The client address each method was last called with (IpAdr, IPAdr, IP_Adr or Ip_Adr). */
    public final Map<String, String> clientIps = new HashMap<>();
    private int approvals = 1000;

    {
        cards.put("1234567890123456", new Card("123456", "Ayşe Yılmaz", "5321234567", 0));
        cards.put("6543210987654321", new Card("654321", "Mehmet Demir", "", 1000));
        move(cards.get("1234567890123456"), java.time.LocalDate.of(2026, 12, 2), true, "Kredi kartı ile yükleme", 30000);
        move(cards.get("1234567890123456"), java.time.LocalDate.of(2026, 12, 5), false, "Fotokopi", 4950);
    }

    public StubSoapServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public String start() {
        server.start();
        return baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        String soapBody = body.contains("<soap:Body>") ? body.substring(body.indexOf("<soap:Body>")) : body;
        Matcher m = ELEMENT.matcher(soapBody);
        while (m.find()) {
            params.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
            if (m.group(1).replace("_", "").equalsIgnoreCase("IpAdr")) {
                clientIps.put(method, m.group(2));
            }
        }
        if (method.equals("3D")) {
            // the bank's 3-D secure page: opening it completes the payment it names
            String sid = exchange.getRequestURI().getQuery().replaceAll(".*SID=", "");
            Payment payment = payments.get(sid);
            if (payment != null && payment.receipt == null) {
                payment.receipt = move(cards.get(payment.card), java.time.LocalDate.now(), true, "3-D ile yükleme", payment.amount);
            }
            send(exchange, "text/html", "<html><body>" + (payment == null ? "İşlem bulunamadı" : "Ödeme onaylandı") + "</body></html>");
            return;
        }
        String result = answer(method, params);
        if (result.startsWith("[") || result.startsWith("{") || result.startsWith("-2#")) {
            // the JSON methods answer with a bare body, as their callers parse it whole
            send(exchange, "application/json", result);
            return;
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\">" + result + "</" + method + "Response></soap:Body></soap:Envelope>";
        send(exchange, "text/xml", xml);
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Books a movement on the card and returns its id (a top-up's receipt number). */
    String move(Card card, java.time.LocalDate date, boolean topUp, String text, long amount) {
        String id = String.valueOf(++approvals);
        card.movements.add(new Movement(id, date, topUp, text, amount));
        card.balance += topUp ? amount : -amount;
        return id;
    }

    static String money(long kurus) {
        return String.format(java.util.Locale.US, "%.2f", kurus / 100.0);
    }

    static long kurus(String amount) {
        return Math.round(Double.parseDouble(amount.replace(",", ".")) * 100);
    }

    static long total(Card card, boolean topUp) {
        return card.movements.stream().filter(m -> m.topUp() == topUp).mapToLong(Movement::amount).sum();
    }

    static String json(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":\"").append(pairs[i + 1].replace("\"", "\\\"")).append('"');
        }
        return out.append('}').toString();
    }

    /** The reply of one method, computed from its parameters. */
    String answer(String method, Map<String, String> p) {
        switch (method) {
            case "Surum_Kontrol":
                return element(method + "Result", p.containsKey("Surum") ? "1#Güncel" : "0#Sürüm bilgisi eksik");
            case "Uygulama_Bilgi":
                return element("SanalPOS_ID", "1001") + element("SanalPOS_Tip", "3D") + element("Cagri_Merkezi", "4440000")
                        + element("Hesaplama_Vekalet_Tip", "Asliye Hukuk#Sulh Hukuk#İcra") + element("Min_TL_Yukleme_Tutar", "10");
            case "Cihaz_Kayit":
                if (!cards.containsKey(p.get("Kart_No"))) {
                    return element(method + "Result", "0#Kart bulunamadı");
                }
                pushKeys.put(p.get("Kart_No"), p.get("Cihaz_Push_Key"));
                return element(method + "Result", "1#Kayıt tamam");
            case "Islem_Login_BK": {
                Card card = cards.get(p.get("Kart_No"));
                if (card == null || !card.password.equals(p.get("Sifre"))) {
                    return element("Uygulama_Aktif", "1#") + element("Giris_Izni", "0#Kart numarası veya şifre hatalı");
                }
                return element("Uygulama_Aktif", "1#") + element("Giris_Izni", "1#") + element("Kisi_AdSoyad", card.holder)
                        + element("Kart_No", p.get("Kart_No")) + element("Kisi_Gsm", card.gsm) + element("Cagri_Merkezi", "4440000")
                        + element("Min_TL_Yukleme", "10") + element("SanalPOS_ID", "1001") + element("SanalPOS_Tip", "3D")
                        + element("Kart_Bakiye", money(card.balance)) + element("Kart_Harcanan", money(total(card, false))) + element("Kart_Yuklenen", money(total(card, true)))
                        + element("Kart_Kazanc", "0.00") + element("Son_Basarili_Giris", "2026-12-23T10:00:00.000+0300")
                        + element("Hesap_Ekstre_Donemler", "Dönem seçiniz#0*Aralık 2026#122026*Kasım 2026#112026")
                        + element("Kisi_Info", "Hoş geldiniz " + card.holder + "#Cübbe kiralama baro binasında")
                        + element("Kart_No_Mask", p.get("Kart_No").substring(0, 4) + " **** **** " + p.get("Kart_No").substring(12));
            }
            case "Kisi_Bilgi": {
                Card card = cards.get(p.get("Kart_No"));
                return element("Kisi_GSM", card == null ? "" : card.gsm);
            }
            case "GSM_SMS_Gonder": {
                String approval = String.valueOf(++approvals);
                smsCodes.put(approval, String.format("%06d", (approvals * 7919L) % 1000000));
                return element("Sonuc", "2") + element("Durum_Str", "SMS gönderildi") + element("Onay_No", approval);
            }
            case "GSM_SMS_Dogrulama":
                return element(method + "Result", p.getOrDefault("SMS_Onay_Kod", "").equals(smsCodes.get(p.get("SMS_Onay_No")))
                        ? "1#Giriş başarılı" : "0#Onay kodu hatalı");
            case "Sifremi_Unuttum": {
                Card card = cards.get(p.get("Kart_No"));
                if (card == null) {
                    return element(method + "Result", "0#Kart bulunamadı");
                }
                card.password = String.format("%06d", (++approvals * 7919L) % 1000000);
                smsCodes.put(p.get("Kart_No"), card.password);
                return element(method + "Result", "1#Yeni şifreniz SMS ile gönderildi");
            }
            case "Hesaplama_Faiz": {
                double principal = Double.parseDouble(p.get("anapara"));
                long days = java.time.temporal.ChronoUnit.DAYS.between(date(p.get("bas")), date(p.get("bit")));
                double interest = principal * Double.parseDouble(p.get("faizorani")) / 100 * days / Double.parseDouble(p.getOrDefault("Gun_Sayi", "365"));
                return element(method + "Result", String.format(java.util.Locale.US, "Gün: %d<br>Faiz: %.2f<br>Toplam: %.2f", days, interest, principal + interest));
            }
            case "Hesaplama_Stopaj": {
                double amount = Double.parseDouble(p.get("anapara"));
                // Secim: K KDV (20 %), S stopaj (20 %), D included in the amount, H not; KSD and KSH name both at once
                String choice = p.get("Secim");
                boolean vatIn = choice.startsWith("KD") || choice.equals("KSD"), taxIn = choice.endsWith("SD");
                double gross = (vatIn ? amount / 1.2 : amount) / (taxIn ? 1 : 0.8);
                return element(method + "Result", String.format(java.util.Locale.US, "Brüt: %.2f<br>KDV: %.2f<br>Stopaj: %.2f<br>Tahsil edilen: %.2f", gross, gross * 0.2, gross * 0.2, gross));
            }
            case "Hesaplama_Vekalet": {
                double amount = Double.parseDouble(p.get("Tutar"));
                double fee = Math.max(amount * 0.16, "1".equals(p.get("Konu")) ? 9000 : 6000);
                return element(method + "Result", String.format(java.util.Locale.US, "Vekalet Ücreti: %.2f", fee));
            }
            default:
                return cardAnswer(method, p);
        }
    }

    /** The methods about the places of the data set that are not one card's. */
    String cardAnswer(String method, Map<String, String> p) {
        switch (method) {
            case "WebSite_Icerik":
                return "<Temp>" + element("Resim_URL", "") + element("Baslik", "Kırtasiye indirimi") + element("Detay", "Baro kırtasiyesinde %10 indirim") + "</Temp>"
                        + "<Temp>" + element("Resim_URL", "") + element("Baslik", "Otopark") + element("Detay", "Adliye otoparkında ilk saat ücretsiz") + "</Temp>";
            case "Baro_Liste": {
                java.util.StringJoiner out = new java.util.StringJoiner(",", "[", "]");
                for (String[] bar : BARS) {
                    out.add(json("Baro_ID", bar[0], "Baro_Adi", bar[1]));
                }
                return out.toString();
            }
            case "Avukat_Liste": {
                java.util.StringJoiner out = new java.util.StringJoiner(",", "[", "]");
                for (String[] l : LAWYERS) {
                    if (l[9].equals(p.get("Arama_Tip")) && matches(p.get("Baro_ID"), l[3]) && matches(p.get("Baro_Sicil"), l[4])
                            && matches(p.get("Kisi_Adi"), l[1]) && matches(p.get("Kisi_Soyadi"), l[2])) {
                        out.add(json("Kisi_TC", l[0], "Kisi_AdSoyad", l[1] + " " + l[2], "Baro_Adi", barName(l[3]), "Kisi_Tel", l[5]));
                    }
                }
                return out.toString();
            }
            case "Avukat_Detay":
                for (String[] l : LAWYERS) {
                    if (l[0].equals(p.get("Kisi_TC"))) {
                        return json("Kisi_Adi", l[1], "Kisi_Soyadi", l[2], "Resim", "", "Unvan", "Avukat", "Baro_Adi", barName(l[3]), "Baro_Sicil", l[4],
                                "TBB_Sicil", String.valueOf(100000 + Integer.parseInt(l[4])), "Kisi_Tel", l[5], "Kisi_EPosta", l[6], "Adres", l[7], "Durum", l[8]);
                    }
                }
                return "{}";
        }
        Card card = cards.get(p.get("Kart_No"));
        if (card == null && !method.equals("ETS_Islem_Odeme_Sor")) {
            return method.equals("Cubbe_Liste") ? "-2#Hata oluştu." : element(method + "Result", "0#Kart bulunamadı");
        }
        switch (method) {
            case "Kart_Bakiye_Bilgi":
                return element("Bakiye", money(card.balance)) + element("Harcanan", money(total(card, false)))
                        + element("Yuklenen", money(total(card, true))) + element("Kazanc", "0.00") + element("Kisi_Info", "Hoş geldiniz " + card.holder);
            case "Hesap_Ekstre": {
                StringBuilder out = new StringBuilder();
                for (Movement m : card.movements) {
                    if (m.date().format(java.time.format.DateTimeFormatter.ofPattern("MMyyyy")).equals(p.get("Donem"))) {
                        out.append("<Temp>").append(element("ID", m.id())).append(element("Tip", m.topUp() ? "Yükleme" : "Harcama"))
                                .append(element("Tarih", m.date().format(DAY))).append(element("Aciklama", m.text()))
                                .append(element("Tutar", money(m.amount()))).append("</Temp>");
                    }
                }
                return out.toString();
            }
            case "Fatura": {
                StringBuilder out = new StringBuilder();
                for (Movement m : card.movements) {
                    if (!m.topUp() && !m.date().isBefore(date(p.get("Tarih_Bas"))) && !m.date().isAfter(date(p.get("Tarih_Bit")))) {
                        out.append("<Temp>").append(element("Tarih", m.date().format(DAY))).append(element("Urun_Aciklama", m.text()))
                                .append(element("Toplam", money(m.amount()))).append("</Temp>");
                    }
                }
                return out.toString();
            }
            case "Cubbe_Liste": {
                java.util.StringJoiner out = new java.util.StringJoiner(",", "[", "]");
                for (String[] r : ROBES) {
                    if (r[0].equals(p.get("Kart_No")) && !date(r[4]).isBefore(date(p.get("Tarih_Bas"))) && !date(r[4]).isAfter(date(p.get("Tarih_Bit")))) {
                        out.add(json("Cubbe_Adi", r[1], "Cubbe_No", r[2], "Ucret", r[3], "Tarih", r[4], "Durum", r[5]));
                    }
                }
                return out.toString();
            }
            case "Fatura_Bilgi":
                return element("Fatura_Bilgi", "<p>" + card.address + "</p>") + element("Fatura_Bilgi_NoHTML", card.address)
                        + element("Fatura_VD", card.taxOffice) + element("Fatura_VN", card.taxNumber);
            case "Fatura_Bilgi_Guncelle":
                if (p.getOrDefault("Adres", "").isBlank()) {
                    return element(method + "Result", "0#Adres boş olamaz");
                }
                card.address = p.get("Adres");
                card.taxOffice = p.getOrDefault("VD", "");
                card.taxNumber = p.getOrDefault("VN", "");
                return element(method + "Result", "1#Fatura bilgileriniz güncellendi");
            case "Sifre_Degistir":
                if (!card.password.equals(p.get("Eski_Sifre"))) {
                    return element(method + "Result", "0#Mevcut şifreniz hatalı");
                }
                if (!p.getOrDefault("Yeni_Sifre", "").matches("\\d{6}")) {
                    return element(method + "Result", "0#Yeni şifre 6 haneli olmalı");
                }
                card.password = p.get("Yeni_Sifre");
                return element(method + "Result", "1#Şifreniz değiştirildi");
            case "Dekont_Bilgisi":
            case "Dekont_EPosta_Gonder": {
                String id = p.getOrDefault("Dekont_No", p.get("Dekont_ID"));
                Movement m = card.movements.stream().filter(x -> x.topUp() && x.id().equals(id)).findFirst().orElse(null);
                if (method.equals("Dekont_EPosta_Gonder")) {
                    boolean sent = m != null && p.getOrDefault("E_Posta", "").matches("[^@\\s]+@[^@\\s]+");
                    return element(method + "Result", sent ? "1#Dekont " + p.get("E_Posta") + " adresine gönderildi" : "0#Dekont gönderilemedi");
                }
                return m == null ? "" : element("Dekont_No", m.id()) + element("Tarih", m.date().format(DAY)) + element("Odeme_Alan_AdSoyad", card.holder)
                        + element("Odeme_Yapan_Aciklama", m.text()) + element("Tahsilat_Tutar", money(m.amount()));
            }
            case "Limit_Bilgi": {
                long room = MONTHLY_LIMIT - card.movements.stream().filter(m -> m.topUp() && m.date().getMonth() == java.time.LocalDate.now().getMonth()).mapToLong(Movement::amount).sum();
                if (kurus(p.get("Tutar")) <= 0) {
                    return element(method + "Result", "2#Geçerli bir tutar giriniz");
                }
                return element(method + "Result", kurus(p.get("Tutar")) > room ? "0#" + money(room) : "1#Uygun");
            }
            case "TL_Yukle_UCD": {
                long amount = kurus(p.get("Tutar"));
                if (amount < MIN_TOP_UP || !p.getOrDefault("KK_No", "").matches("\\d{16}")) {
                    return element(method + "Result", "0#0#Tutar veya kart bilgisi geçersiz");
                }
                if ("3D".equals(p.get("SanalPOS_Tip"))) {
                    String id = String.valueOf(++approvals);
                    payments.put(id, new Payment(p.get("Kart_No"), amount));
                    return element(method + "Result", "1#" + id + "#" + baseUrl + "/3D?Banka=1");
                }
                return element(method + "Result", "2#" + move(card, java.time.LocalDate.now(), true, "Kredi kartı ile yükleme", amount));
            }
            case "ETS_Islem_Odeme_Sor": {
                Payment payment = payments.get(p.get("Islem_ID"));
                if (payment == null) {
                    return element(method + "Result", "2#İşlem bulunamadı");
                }
                return element(method + "Result", payment.receipt == null ? "-1#Bekleniyor" : "1#Ödemeniz alındı#" + payment.receipt);
            }
            default:
                return element(method + "Result", "0#Bilinmeyen işlem: " + method);
        }
    }

    static boolean matches(String asked, String value) {
        return asked == null || asked.isEmpty() || value.toLowerCase(java.util.Locale.ROOT).contains(asked.toLowerCase(java.util.Locale.ROOT));
    }

    static String barName(String id) {
        for (String[] bar : BARS) {
            if (bar[0].equals(id)) {
                return bar[1];
            }
        }
        return "";
    }

    static java.time.LocalDate date(String text) {
        return java.time.LocalDate.parse(text, java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    static String element(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubSoapServer().start());
    }
}
