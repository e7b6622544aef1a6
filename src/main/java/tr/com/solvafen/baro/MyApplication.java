package tr.com.solvafen.baro;

import android.app.Application;

import com.onesignal.OneSignal;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import parser.AvukatJsonParser;

public class MyApplication extends Application {
    public static l9.v_2 httpClient;
    public static String extractSoapBody(String xmlString) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlString)));

            // SOAP Body içindeki içeriğe erişmek için "soap:Body" etiketini bul
            NodeList bodyList = doc.getElementsByTagName("soap:Body");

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
    @Override

    public final void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        AvukatJsonParser.log("OneSignal Player id: " + OneSignal.getUser().getOnesignalId());

        ArrayList<l9.e_2> certificatePins = new ArrayList<>();
        for (String pin :  new String[]{"sha256/Qi94I9CKzbpgBKH05qt5oIlxzqfjQ+HvyHnWGnsGCv4=",}) {

            certificatePins.add(new l9.e_2(pin));
        }
        for (String pin :  new String[]{"sha256/LQT9h/Ao73xMtcMzkxCk/lreKiPZfH02Wp+IUYaV/4M=",}) {

            certificatePins.add(new l9.e_2(pin));
        }

        l9.g_2 pinner = new l9.g_2(k8.m_2.x0(certificatePins), null);


        l9.u httpBuilder = new l9.u();
        httpBuilder.q = pinner;
         // Add logging interceptor

        httpBuilder.c.add(new LoggingInterceptor());

        httpClient = new l9.v_2(httpBuilder);
    }
}
