package webservice;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One SOAP 1.1 call: the envelope with its security header, posted through the app's HTTP client. */
public final class ServiceRequest {
   public static final String NAMESPACE = "http://tempuri.org/";
   /** Setting that points the service at another base URL (e.g. the stand-in on this machine). */
   public static final String BASE_URL_PROPERTY = "baro.service.url";

   private final OkHttpClient client;
   public String url;
   public String action;
   public ArrayList paramNames;
   public ArrayList paramValues;
   public String headerName;
   public ArrayList headerNames;
   public ArrayList headerValues;

   public ServiceRequest(OkHttpClient client) {
      this.client = client;
   }

   public final String call() throws EOFException {
      StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>");
      xml.append('<').append(headerName).append(" xmlns=\"").append(NAMESPACE).append("\">");
      appendElements(xml, headerNames, headerValues);
      xml.append("</").append(headerName).append("></soap:Header><soap:Body>");
      xml.append('<').append(action).append(" xmlns=\"").append(NAMESPACE).append("\">");
      appendElements(xml, paramNames, paramValues);
      xml.append("</").append(action).append("></soap:Body></soap:Envelope>");

      String target = url;
      String base = System.getProperty(BASE_URL_PROPERTY);
      if (base != null) {
         target = base + url.substring(url.lastIndexOf('/'));
      }
      Request request = new Request.Builder().url(target)
            .header("SOAPAction", "\"" + NAMESPACE + action + "\"")
            .post(RequestBody.create(xml.toString(), MediaType.get("text/xml; charset=utf-8")))
            .build();
      try (Response response = client.newCall(request).execute()) {
         return response.body().string();
      } catch (IOException e) {
         throw (EOFException) new EOFException(action + ": " + e.getMessage()).initCause(e);
      }
   }

   private static void appendElements(StringBuilder xml, ArrayList names, ArrayList values) {
      for (int i = 0; i < names.size(); i++) {
         Object value = values.get(i);
         xml.append('<').append(names.get(i)).append('>');
         xml.append(value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
         xml.append("</").append(names.get(i)).append('>');
      }
   }
}
