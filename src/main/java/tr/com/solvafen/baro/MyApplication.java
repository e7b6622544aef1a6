/*
 * Sets up process-wide services at app start: it initializes OneSignal and builds one OkHttpClient
 * that pins two certificate hashes for one host and logs through LoggingInterceptor. The client
 * sits in a static field that other code reads after onCreate. extractSoapBody is a static helper
 * that returns the text content of the first soap:Body element in an XML string.
 */
package tr.com.solvafen.baro;

import android.app.Application;

import com.onesignal.OneSignal;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import parser.AvukatJsonParser;

public class MyApplication extends Application {
    public static OkHttpClient httpClient;
    /**
     * On success, returns the text of every node inside the body joined together, without markup.
     * On a missing body or any parse error, it returns fixed sentinel strings that callers can
     * only tell apart by comparing them.
     */
    public static String extractSoapBody(String xmlString) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Parsers that do not support this feature throw ParserConfigurationException,
                // which is caught so the parse still goes ahead.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlString)));

            // SOAP Body içindeki içeriğe erişmek için "soap:Body" etiketini bul
            NodeList bodyList = doc.getElementsByTagName("soap:Body");

            // The factory is not namespace-aware, so only elements literally named "soap:Body"
            // match; a body written with another prefix is not found.
            if (bodyList.getLength() > 0) {
                Element bodyElement = (Element) bodyList.item(0);

                // SOAP Body içindeki tüm içeriği al
                String bodyContent = bodyElement.getTextContent();

                return bodyContent;
            } else {
                return "No body content found";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Error parsing response";
        }
    }
    /**
     * httpClient stays null until this method has run, so code that reads it must run after
     * application start.
     */
    @Override

    public final void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        AvukatJsonParser.log("OneSignal Player id: " + OneSignal.getUser().getOnesignalId());

        // Each pin is tied to the same host name; requests to that host fail the TLS check unless
        // one certificate in the chain matches one of the two hashes.
        ArrayList<CertificatePinner.Pin> certificatePins = new ArrayList<>();
        for (String pin :  new String[]{"sha256/Qi94I9CKzbpgBKH05qt5oIlxzqfjQ+HvyHnWGnsGCv4=",}) {

            certificatePins.add(new CertificatePinner.Pin("service.example", pin));
        }
        for (String pin :  new String[]{"sha256/LQT9h/Ao73xMtcMzkxCk/lreKiPZfH02Wp+IUYaV/4M=",}) {

            certificatePins.add(new CertificatePinner.Pin("service.example", pin));
        }

        // The LinkedHashSet drops duplicate pins and keeps their order.
        CertificatePinner pinner = new CertificatePinner(new LinkedHashSet<>(certificatePins), null);


        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.certificatePinner(pinner);
         // Add logging interceptor

        httpBuilder.addInterceptor(new LoggingInterceptor());

        httpClient = httpBuilder.build();
    }
}
