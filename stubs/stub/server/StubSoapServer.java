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
            default:
                return element(method + "Result", "0#Bilinmeyen işlem: " + method);
        }
    }

    static String element(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubSoapServer().start());
    }
}
