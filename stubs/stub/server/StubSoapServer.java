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

    private final HttpServer server;

    /** A card of the data set: its password, holder, phone and balance in kuruş. */
    static final class Card {
        final String password, holder, gsm;
        long balance;

        Card(String password, String holder, String gsm, long balance) {
            this.password = password;
            this.holder = holder;
            this.gsm = gsm;
            this.balance = balance;
        }
    }

    final Map<String, Card> cards = new HashMap<>();
    /** The SMS codes sent, by approval number, as a phone would receive them. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private int approvals = 1000;

    {
        cards.put("1234567890123456", new Card("123456", "Ayşe Yılmaz", "5321234567", 25050));
        cards.put("6543210987654321", new Card("654321", "Mehmet Demir", "", 1000));
    }

    public StubSoapServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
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
            params.put(m.group(1), m.group(2));
        }
        String result = answer(method, params);
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\">" + result + "</" + method + "Response></soap:Body></soap:Envelope>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
                return element(method + "Result", cards.containsKey(p.get("Kart_No")) ? "1#Kayıt tamam" : "0#Kart bulunamadı");
            case "Islem_Login_BK": {
                Card card = cards.get(p.get("Kart_No"));
                if (card == null || !card.password.equals(p.get("Sifre"))) {
                    return element("Uygulama_Aktif", "1#") + element("Giris_Izni", "0#Kart numarası veya şifre hatalı");
                }
                String money = String.format(java.util.Locale.US, "%.2f", card.balance / 100.0);
                return element("Uygulama_Aktif", "1#") + element("Giris_Izni", "1#") + element("Kisi_AdSoyad", card.holder)
                        + element("Kart_No", p.get("Kart_No")) + element("Kisi_Gsm", card.gsm) + element("Cagri_Merkezi", "4440000")
                        + element("Min_TL_Yukleme", "10") + element("SanalPOS_ID", "1001") + element("SanalPOS_Tip", "3D")
                        + element("Kart_Bakiye", money) + element("Kart_Harcanan", "0.00") + element("Kart_Yuklenen", money)
                        + element("Kart_Kazanc", "0.00") + element("Son_Basarili_Giris", "23.12.2026 10:00")
                        + element("Hesap_Ekstre_Donemler", "Aralık 2026#122026") + element("Kisi_Info", card.holder)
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
            case "Sifremi_Unuttum":
                return element(method + "Result", cards.containsKey(p.get("Kart_No")) ? "1#Yeni şifreniz SMS ile gönderildi" : "0#Kart bulunamadı");
            case "Hesaplama_Faiz": {
                double principal = Double.parseDouble(p.get("anapara"));
                long days = java.time.temporal.ChronoUnit.DAYS.between(date(p.get("bas")), date(p.get("bit")));
                double interest = principal * Double.parseDouble(p.get("faizorani")) / 100 * days / Double.parseDouble(p.getOrDefault("Gun_Sayi", "365"));
                return element(method + "Result", String.format(java.util.Locale.US, "Gün: %d#Faiz: %.2f#Toplam: %.2f", days, interest, principal + interest));
            }
            case "Hesaplama_Stopaj": {
                double amount = Double.parseDouble(p.get("anapara"));
                // Secim 1: the amount is gross; otherwise it is the net that is to be received
                double gross = "1".equals(p.get("Secim")) ? amount : amount / 0.8;
                return element(method + "Result", String.format(java.util.Locale.US, "Brüt: %.2f#Stopaj: %.2f#Net: %.2f", gross, gross * 0.2, gross * 0.8));
            }
            case "Hesaplama_Vekalet": {
                double amount = Double.parseDouble(p.get("Tutar"));
                double fee = Math.max(amount * 0.16, "1".equals(p.get("Konu")) ? 9000 : 6000);
                return element(method + "Result", String.format(java.util.Locale.US, "Vekalet Ücreti: %.2f", fee));
            }
            default:
                return element(method + "Result", "0#Bilinmeyen işlem: " + method);
        }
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
