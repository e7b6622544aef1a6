/*
 * Wraps each remote operation of a SOAP-style web service in one method that fills a shared
 * ServiceRequest and sends it. Each method sets the request's action and endpoint, appends its
 * parameter names and values to the instance's two lists, hands those same lists to the request,
 * then calls it. Most methods then run the response text through a SAX parser with one of four
 * content handlers and return the bean, list or string the handler built; a few return the raw
 * response text. Parse failures are logged and turned into null for object results or an empty
 * string for string results, while an EOFException from the request call reaches the caller.
 */
package webservice;

import logging.ErrorLogger;

import parser.AvukatJsonParser;

import common.AppGlobals;

import app.xml.ObjectHandler;
import app.xml.ResultHandler;
import app.xml.StatementHandler;
import app.xml.StringHandler;

import model.AccountStatement;
import model.AvantajListResult;
import model.Balance;
import model.PurchaseHistory;
import model.DekontData;
import model.InvoiceInfo;
import model.LoginResponse;
import model.LoginResult;
import model.PersonInfo;
import model.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;


import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import tr.com.solvafen.baro.MyApplication;

/**
 * One instance owns one ServiceRequest and one pair of parameter lists; every method writes into
 * the same request fields and lists, so an instance carries state from call to call and should not
 * be used from two threads at once.
 */
public final class ServiceClient {
   /**
    * Built once in the constructor with the shared HTTP client and the SOAP security header; each
    * method overwrites its action, url, paramNames and paramValues before calling it.
    */
   public final ServiceRequest request;
   // Parameter names and values are appended to these lists on every call.
   public final ArrayList paramNames;
   /**
    * Holds values paired by position with paramNames: the value at index i is sent under the name
    * at index i, so every method must append names and values in the same order and in equal
    * numbers.
    */
   public final ArrayList paramValues;

   /**
    * Sets up the security header that every request from this instance carries; the methods below
    * only touch the body parameters, so the header stays as built here.
    */
   public ServiceClient() {
      this.request = new ServiceRequest(MyApplication.httpClient);
      this.paramNames = new ArrayList();
      this.paramValues = new ArrayList();
      // Names the SOAP header element; the four header names and four header values below are also
      // paired by position.
      this.request.headerName = "ServiceSecuritySoapHeader";
      ArrayList headerNames = new ArrayList();
      headerNames.add("CLIENT_CODE");
      headerNames.add("CLIENT_USERNAME");
      headerNames.add("CLIENT_PASSWORD");
      headerNames.add("CLIENT_TOKEN");
      this.request.headerNames = headerNames;
      // Header values line up with the names above: CLIENT_CODE, CLIENT_USERNAME, CLIENT_PASSWORD
      // and CLIENT_TOKEN, in that order.
      ArrayList headerValues = new ArrayList();
      headerValues.add("<CLIENT_CODE>");
      headerValues.add("Android");
      headerValues.add("<CLIENT_PASSWORD>");
      // The token string is read from AppGlobals once, when the instance is constructed; the list
      // keeps that string, so a token stored in AppGlobals afterwards is only sent by a newly
      // constructed ServiceClient.
      headerValues.add(AppGlobals.getInstance().clientToken);
      this.request.headerValues = headerValues;
   }

   /**
    * Fetches the content list for a fixed host and returns what ResultHandler(0) collected, or
    * null when the response cannot be parsed or the handler's list is not an AvantajListResult.
    */
   public final AvantajListResult getWebsiteContent() throws EOFException {
      ServiceRequest req = this.request;
      req.action = "WebSite_Icerik";
      req.url = "https://service.example/WebSite_Icerik";
      ArrayList names = this.paramNames;
      names.add("Host");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add("www.card.example");
      values.add("Android");
      // The request receives the same list objects, not copies, so anything appended to paramNames
      // or paramValues later is also seen by this request.
      req.paramNames = names;
      req.paramValues = values;
      // Any EOFException from the call leaves the method here, before the parse step, because only
      // the parsing code sits inside the try.
      String response = req.call();
      // getBytes() encodes with the platform default charset, and it runs outside the try, so a
      // null response would throw a NullPointerException to the caller instead of reaching the
      // catch below.
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      AvantajListResult result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         // Turning off external general and parameter entities stops the parser from loading
         // outside files or URLs that an entity declaration in the response might name; every
         // parse in this class sets both features the same way.
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // The integer picks which response layout the handler reads; each method passes its own
         // code, and the code must agree with the cast applied to handler.list below.
         ResultHandler handler = new ResultHandler(0);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         // If the handler produced a list of another type, this cast throws ClassCastException,
         // which the catch below also turns into a null result.
         result = (AvantajListResult)handler.list;
      } catch (Exception e) {
         // Any failure while creating the parser, parsing or casting is logged with one fixed
         // message and the response text is dropped, so callers must treat null as "no usable
         // answer".
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends the identity number and returns the raw response string without parsing it, so the
    * caller gets whatever text the service returned, including an error payload.
    */
   public final String getLawyerDetail(String identityNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Avukat_Detay";
      req.url = "https://service.example/Avukat_Detay";
      ArrayList names = this.paramNames;
      names.add("Kisi_TC");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add(identityNumber);
      values.add("iOS");
      req.paramNames = names;
      req.paramValues = values;
      return req.call();
   }

   /**
    * Sends seven parameters and returns the raw response: Uygulama_Tip, Baro_ID, Baro_Adi,
    * Baro_Sicil, Kisi_Adi, Kisi_Soyadi and Arama_Tip, paired with the fixed app-type value and the
    * six arguments in order.
    */
   public final String listLawyers(String barId, String barName, String barRegistry, String firstName, String lastName, String searchType) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Avukat_Liste";
      req.url = "https://service.example/Avukat_Liste";
      ArrayList names = this.paramNames;
      // The four names passed to ErrorLogger.addAll here match, position by position, the four
      // values passed in the matching call on the values list; the three add calls after each of
      // them keep the pairing going.
      ErrorLogger.addAll(names, "Uygulama_Tip", "Baro_ID", "Baro_Adi", "Baro_Sicil");
      names.add("Kisi_Adi");
      names.add("Kisi_Soyadi");
      names.add("Arama_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, "iOS", barId, barName, barRegistry);
      values.add(firstName);
      values.add(lastName);
      values.add(searchType);
      req.paramNames = names;
      req.paramValues = values;
      return req.call();
   }

   /**
    * Returns the card's balance as the bean built by ObjectHandler(0), or null when parsing fails
    * or the bean is not a Balance.
    */
   public final Balance getCardBalance(String cardNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Kart_Bakiye_Bilgi";
      req.url = "https://service.example/Kart_Bakiye_Bilgi";
      ArrayList names = this.paramNames;
      names.add("Uygulama_Tip");
      names.add("Kart_No");
      ArrayList values = this.paramValues;
      values.add("Android");
      values.add(cardNumber);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      // The whole raw response goes to the log before parsing, so the log shows what the service
      // returned even when the parse below fails.
      AvukatJsonParser.log(response);

      Balance result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(0);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         // handler.bean is cast to the type this method expects; ObjectHandler is shared by
         // several methods, each using its own code from 0 to 6, and a code that builds a
         // different bean type ends in ClassCastException and a null result.
         result = (Balance)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends the card number, device UID and push key with two fixed values and returns the raw
    * response text unparsed.
    */
   public final String registerDevice(String cardNumber, String deviceUid, String pushKey) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Cihaz_Kayit";
      req.url = "https://service.example/Cihaz_Kayit";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Kart_No", "Cihaz_UID", "Cihaz_Push_Key", "Uygulama_Tip");
      names.add("Mobil_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, cardNumber, deviceUid, pushKey, "Android");
      values.add("BaroKart");
      req.paramNames = names;
      req.paramValues = values;
      return req.call();
   }

   /**
    * Sends the card number and a start and end date, and returns the raw response; the date
    * strings are passed through exactly as given, so their format is whatever the caller supplies.
    */
   public final String getRobeList(String cardNumber, String startDate, String endDate) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Cubbe_Liste";
      req.url = "https://service.example/Cubbe_Liste";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Uygulama_Tip", "Kart_No", "Tarih_Bas", "Tarih_Bit");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, "Android", cardNumber, startDate, endDate);
      req.paramNames = names;
      req.paramValues = values;
      return req.call();
   }

   /**
    * Asks the service to email a receipt and returns the string StringHandler(0) extracted, or an
    * empty string when parsing fails.
    */
   public final String sendReceiptEmail(String cardNumber, String receiptId, String email) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Dekont_EPosta_Gonder";
      req.url = "https://service.example/Dekont_EPosta_Gonder";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Kart_No", "Dekont_ID", "E_Posta", "Uygulama_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, cardNumber, receiptId, email, "Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // StringHandler codes select which element's text becomes handler.result; the methods
         // here use codes 0 to 9, 11 and 12, one per operation.
         StringHandler handler = new StringHandler(0);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         // String-returning methods fall back to an empty string, not null, so callers cannot tell
         // a failed parse from a response whose text was empty.
         result = "";
      }

      return result;
   }

   /**
    * All five inputs travel as strings, and the service does any numeric parsing, so an unparsable
    * principal or rate comes back as an error response rather than an exception here.
    */
   public final String calculateInterest(String principal, String start, String end, String interestRate, String dayCount) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Hesaplama_Faiz";
      req.url = "https://service.example/Hesaplama_Faiz";
      ArrayList names = this.paramNames;
      // Six pairs are built: anapara, bas, bit and faizorani from the four-item call, then
      // Gun_Sayi and Mobil_Tip; on the values side these become principal, start, end,
      // interestRate, dayCount and the fixed mobile type.
      ErrorLogger.addAll(names, "anapara", "bas", "bit", "faizorani");
      names.add("Gun_Sayi");
      names.add("Mobil_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, principal, start, end, interestRate);
      values.add(dayCount);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // Code 1 differs from sendReceiptEmail's code 0 because this response has a different
         // layout; reusing another method's code would read the wrong element or leave result
         // unset.
         StringHandler handler = new StringHandler(1);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Returns the invoice details built by ObjectHandler(2), or null on parse failure; the raw
    * response is logged before parsing.
    */
   public final InvoiceInfo getInvoiceInfo(String cardNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Fatura_Bilgi";
      req.url = "https://service.example/Fatura_Bilgi";
      ArrayList names = this.paramNames;
      names.add("Uygulama_Tip");
      names.add("Kart_No");
      ArrayList values = this.paramValues;
      values.add("Android");
      values.add(cardNumber);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      AvukatJsonParser.log(response);

      InvoiceInfo result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // The bean is cast to InvoiceInfo below, so this code must be the one whose handler
         // builds that type.
         ObjectHandler handler = new ObjectHandler(2);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (InvoiceInfo)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends updated invoice fields together with an IP address and returns StringHandler(2)'s text,
    * or an empty string on parse failure.
    */
   public final String updateInvoiceInfo(String cardNumber, String address, String taxOffice, String taxNumber, String ipAddress) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Fatura_Bilgi_Guncelle";
      req.url = "https://service.example/Fatura_Bilgi_Guncelle";
      ArrayList names = this.paramNames;
      // Name order is Uygulama_Tip, Kart_No, Adres, VD, VN, IpAdr; the values follow as the fixed
      // app type, cardNumber, address, taxOffice, taxNumber and ipAddress.
      ErrorLogger.addAll(names, "Uygulama_Tip", "Kart_No", "Adres", "VD");
      names.add("VN");
      names.add("IpAdr");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, "Android", cardNumber, address, taxOffice);
      values.add(taxNumber);
      values.add(ipAddress);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      AvukatJsonParser.log(response);

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(2);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Lists invoices for a card over a date range using ResultHandler(1); returns null when parsing
    * fails or the list is not a PurchaseHistory.
    */
   public final PurchaseHistory getInvoices(String cardNumber, String startDate, String endDate) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Fatura";
      req.url = "https://service.example/Fatura";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Uygulama_Tip", "Kart_No", "Tarih_Bas", "Tarih_Bit");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, "Android", cardNumber, startDate, endDate);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      AvukatJsonParser.log(response);

      PurchaseHistory result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ResultHandler handler = new ResultHandler(1);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         // ResultHandler exposes a single list field that holds different types depending on the
         // code given to its constructor, which is why this cast is needed.
         result = (PurchaseHistory)handler.list;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Returns the statement for one period, built by StatementHandler, or null when parsing fails.
    */
   public final AccountStatement getAccountStatement(String cardNumber, String period) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Hesap_Ekstre";
      req.url = "https://service.example/Hesap_Ekstre";
      ArrayList names = this.paramNames;
      names.add("Uygulama_Tip");
      names.add("Kart_No");
      names.add("Donem");
      ArrayList values = this.paramValues;
      values.add("Android");
      values.add(cardNumber);
      values.add(period);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      AvukatJsonParser.log(response);

      AccountStatement result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // StatementHandler takes no code, and its list field already has the AccountStatement
         // type, so no cast can fail here; only a parse or setup error leads to null.
         StatementHandler handler = new StatementHandler();
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.list;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends card number, amount and IP address and returns the limit text that StringHandler(3)
    * extracted, or an empty string on parse failure.
    */
   public final String getLimitInfo(String cardNumber, String amount, String ipAddress) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Limit_Bilgi";
      req.url = "https://service.example/Limit_Bilgi";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Kart_No", "Tutar", "IPAdr", "Uygulama_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, cardNumber, amount, ipAddress, "Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(3);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Sends the card number and password with two fixed type values and returns the LoginResult
    * built by ObjectHandler(3), or null when parsing fails.
    */
   public final LoginResult login(String cardNumber, String password) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Islem_Login_BK";
      req.url = "https://service.example/Islem_Login_BK";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Uygulama_Tip", "Login_Tip", "Kart_No", "Sifre");
      ArrayList values = this.paramValues;
      // The password goes into the body values in plain form, paired with the Sifre name; it is
      // not logged here because, unlike some methods, this one does not pass the response or
      // parameters to the log.
      ErrorLogger.addAll(values, "Android", "BAROKART", cardNumber, password);
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      LoginResult result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(3);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (LoginResult)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Fetches one receipt by card and receipt number and returns the DekontData from
    * ObjectHandler(1), or null on failure.
    */
   public final DekontData getReceiptInfo(String cardNumber, String receiptNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Dekont_Bilgisi";
      req.url = "https://service.example/Dekont_Bilgisi";
      ArrayList names = this.paramNames;
      names.add("Kart_No");
      names.add("Dekont_No");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add(cardNumber);
      values.add(receiptNumber);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      DekontData result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(1);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (DekontData)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Asks for the payment status of one transaction and returns StringHandler(4)'s text, or an
    * empty string on parse failure.
    */
   public final String queryEtsPayment(String transactionId) throws EOFException {
      AppGlobals.getInstance().clientToken = AppGlobals.getInstance().clientToken;
      ServiceRequest req = this.request;
      req.action = "ETS_Islem_Odeme_Sor";
      req.url = "https://service.example/ETS_Islem_Odeme_Sor";
      ArrayList names = this.paramNames;
      names.add("Kart_No");
      names.add("Islem_ID");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      // The card number comes from AppGlobals when this line runs rather than from a parameter, so
      // it must be set there before this method is called; a null stored there is added to the
      // list as null.
      values.add(AppGlobals.getInstance().cardNumber);
      values.add(transactionId);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(4);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Sends the SMS confirmation code and number for a device and returns the text read by
    * StringHandler(8), or an empty string on parse failure.
    */
   public final String verifySms(String deviceUid, String confirmationCode, String confirmationNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "GSM_SMS_Dogrulama";
      req.url = "https://service.example/GSM_SMS_Dogrulama";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Cihaz_UID", "SMS_Onay_Kod", "SMS_Onay_No", "Uygulama_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, deviceUid, confirmationCode, confirmationNumber, "Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(8);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Requests an SMS to the given phone number for a device and returns the LoginResponse built by
    * ObjectHandler(4), or null when parsing fails or the bean has another type.
    */
   public final LoginResponse sendSms(String deviceUid, String phoneNumber) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "GSM_SMS_Gonder";
      req.url = "https://service.example/GSM_SMS_Gonder";
      ArrayList names = this.paramNames;
      names.add("Cihaz_UID");
      names.add("GSM_No");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add(deviceUid);
      values.add(phoneNumber);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      LoginResponse result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(4);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (LoginResponse)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends a principal and a selection value and returns StringHandler(5)'s result; three pairs go
    * out: anapara to principal, Secim to selection, Mobil_Tip to the fixed mobile type.
    */
   public final String calculateWithholding(String principal, String selection) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Hesaplama_Stopaj";
      req.url = "https://service.example/Hesaplama_Stopaj";
      ArrayList names = this.paramNames;
      names.add("anapara");
      names.add("Secim");
      names.add("Mobil_Tip");
      ArrayList values = this.paramValues;
      values.add(principal);
      values.add(selection);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(5);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Sends old and new passwords with signature data and returns StringHandler(6)'s text, or an
    * empty string on parse failure.
    */
   public final String changePassword(String cardNumber, String oldPassword, String newPassword, String signatureData) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Sifre_Degistir";
      req.url = "https://service.example/Sifre_Degistir";
      ArrayList names = this.paramNames;
      // Five pairs are built: the four names in this call plus Uygulama_Tip, matched with
      // cardNumber, oldPassword, newPassword, signatureData and the fixed app type.
      ErrorLogger.addAll(names, "Kart_No", "Eski_Sifre", "Yeni_Sifre", "Imza_Data");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, cardNumber, oldPassword, newPassword, signatureData);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(6);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Sends the card number and IP address and returns StringHandler(7)'s text, or an empty string
    * on parse failure.
    */
   public final String forgotPassword(String cardNumber, String ipAddress) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Sifremi_Unuttum";
      req.url = "https://service.example/Sifremi_Unuttum";
      ArrayList names = this.paramNames;
      names.add("Kart_No");
      names.add("IP_Adr");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add(cardNumber);
      values.add(ipAddress);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(7);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Unlike most methods, the app type here comes from the caller, and the fixed value goes under
    * Kod; the result is StringHandler(9)'s text or an empty string.
    */
   public final String checkVersion(String version, String appType) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Surum_Kontrol";
      req.url = "https://service.example/Surum_Kontrol";
      ArrayList names = this.paramNames;
      names.add("Surum");
      names.add("Uygulama_Tip");
      names.add("Kod");
      ArrayList values = this.paramValues;
      values.add(version);
      values.add(appType);
      values.add("BK");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(9);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Returns person details for a card and device as the PersonInfo built by ObjectHandler(5), or
    * null on failure.
    */
   public final PersonInfo getPersonInfo(String cardNumber, String deviceId) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Kisi_Bilgi";
      req.url = "https://service.example/Kisi_Bilgi";
      ArrayList names = this.paramNames;
      names.add("Kart_No");
      names.add("Device_ID");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add(cardNumber);
      values.add(deviceId);
      values.add("Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      PersonInfo result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(5);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (PersonInfo)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Takes no arguments: both parameters are fixed literals, so every call sends the same body,
    * and the result is ObjectHandler(6)'s bean or null.
    */
   public final AppInfo getAppInfo() throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Uygulama_Bilgi";
      req.url = "https://service.example/Uygulama_Bilgi";
      ArrayList names = this.paramNames;
      names.add("Mobil_Tip");
      names.add("Uygulama_Tip");
      ArrayList values = this.paramValues;
      values.add("Android");
      values.add("BAROKART");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      AppInfo result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         ObjectHandler handler = new ObjectHandler(6);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = (AppInfo)handler.bean;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = null;
      }

      return result;
   }

   /**
    * Sends amount, subject and court with the fixed mobile type and returns StringHandler(11)'s
    * text, or an empty string when parsing fails.
    */
   public final String calculateAttorneyFee(String amount, String subject, String court) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "Hesaplama_Vekalet";
      req.url = "https://service.example/Hesaplama_Vekalet";
      ArrayList names = this.paramNames;
      ErrorLogger.addAll(names, "Tutar", "Konu", "Mahkeme", "Mobil_Tip");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, amount, subject, court, "Android");
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());

      String result;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(11);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         AvukatJsonParser.log("XmlParser: parse() failed");
         result = "";
      }

      return result;
   }

   /**
    * Sends a balance top-up charged to a credit card and returns StringHandler(12)'s text; the
    * result stays an empty string when parsing fails.
    */
   public final String loadBalance(String cardNumber, String amount, String posId, String posType, String cardHolder, String creditCardNumber, String expiryMonth, String expiryYear, String cvc, String ipAddress, String paymentSignature) throws EOFException {
      ServiceRequest req = this.request;
      req.action = "TL_Yukle_UCD";
      req.url = "https://service.example/TL_Yukle_UCD";
      ArrayList names = this.paramNames;
      // Fourteen names are built in three groups of four plus two adds; the value groups below
      // must keep the same order, so a new field has to be inserted at the same position in both
      // lists.
      ErrorLogger.addAll(names, "Uygulama_Tip", "Uygulama_Adi", "Kart_No", "Tutar");
      ErrorLogger.addAll(names, "SanalPOS_ID", "SanalPOS_Tip", "SanalPOS_Taksit", "KK_Sahibi");
      ErrorLogger.addAll(names, "KK_No", "KK_SK_Ay", "KK_SK_Yil", "KK_CVC");
      names.add("Ip_Adr");
      names.add("Odeme_Imza");
      ArrayList values = this.paramValues;
      ErrorLogger.addAll(values, "Android", "BaroKart", cardNumber, amount);
      // The value paired with SanalPOS_Taksit is always the literal "1", whatever the caller
      // passes; posId and posType fill the two slots before it.
      ErrorLogger.addAll(values, posId, posType, "1", cardHolder);
      ErrorLogger.addAll(values, creditCardNumber, expiryMonth, expiryYear, cvc);
      values.add(ipAddress);
      // result starts as an empty string here, and the catch below does not assign it, so a failed
      // parse returns this initial value.
      String result = "";
      // Line feeds are stripped from the signature before sending, so "ab\ncd" is sent as "abcd";
      // a null paymentSignature throws a NullPointerException here, before any request is made.
      values.add(paymentSignature.replaceAll("\n", ""));
      req.paramNames = names;
      req.paramValues = values;
      String response = req.call();
      ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
      // The raw response is logged before parsing, as in the other logging methods.
      AvukatJsonParser.log(response);

      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         XMLReader reader = factory.newSAXParser().getXMLReader();
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         StringHandler handler = new StringHandler(12);
         reader.setContentHandler(handler);
         reader.parse(new InputSource(stream));
         result = handler.result;
      } catch (Exception e) {
         // Only the log entry happens here; result keeps the empty string set before the request.
         AvukatJsonParser.log("XmlParser: parse() failed");
      }

      // Returns either the handler's text or the empty-string default; an EOFException from the
      // call has already left the method before this point.
      return result;
   }
}
