/*
 * SAX content handler that fills one model object from an XML response. The integer mode chosen at
 * construction decides which bean is created and which element names are mapped onto its String
 * fields. The parser calls startElement, characters and endElement in document order. Each start
 * clears the text buffer, character chunks are appended to it, and each end copies the buffer into
 * the bean field whose tag matches the closing name, ignoring case. After parsing, the caller
 * reads the filled object from bean.
 */
package app.xml;

import model.AppInfo;
import model.Balance;
import model.DekontData;
import model.InvoiceInfo;
import model.LoginResponse;
import model.LoginResult;
import model.PersonInfo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class ObjectHandler extends DefaultHandler {
    /**
     * The model instance being filled. Its concrete class is fixed by mode, and endElement casts
     * it back to that class.
     */
    public final Object bean;
    /**
     * Selects the element-to-field table in endElement: 0 Balance, 1 DekontData, 2 InvoiceInfo, 3
     * LoginResult, 4 LoginResponse, 5 PersonInfo, 6 AppInfo.
     */
    public final int mode;
    /**
     * Character data collected since the most recent startElement. Because every element start
     * resets it, for a leaf element it holds exactly that element's text when the element closes.
     */
    public String text;

    /**
     * bean is final, so each branch assigns it exactly once and the handler stays bound to one
     * response type for its lifetime.
     */
    public ObjectHandler(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.bean = new DekontData();
                break;
            case 2:
                this.bean = new InvoiceInfo();
                break;
            case 3:
                this.bean = new LoginResult();
                break;
            case 4:
                this.bean = new LoginResponse();
                break;
            case 5:
                this.bean = new PersonInfo();
                break;
            case 6:
                this.bean = new AppInfo();
                break;
            // Mode 0 has no case of its own and falls to this default, which creates the Balance
            // that mode 0 of endElement expects.
            default:
                this.bean = new Balance();
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may deliver one element's text in several chunks, so the pieces are concatenated;
        // chunks "12" and "5" yield "125".
        this.text += new String(ch, start, length);
    }

    /**
     * Values are copied as raw strings with no trimming or parsing, so whitespace inside an
     * element stays in the field.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        // Each case handles only the tags known to its bean. Any unmatched tag name, such as a
        // wrapper element, changes nothing.
        switch (mode) {
            case 0:
                if (qName.equalsIgnoreCase("Bakiye")) {
                    ((Balance) bean).balance = this.text;
                } else if (qName.equalsIgnoreCase("Harcanan")) {
                    ((Balance) bean).spent = this.text;
                } else if (qName.equalsIgnoreCase("Yuklenen")) {
                    ((Balance) bean).loaded = this.text;
                } else if (qName.equalsIgnoreCase("Kazanc")) {
                    ((Balance) bean).earnings = this.text;
                } else if (qName.equalsIgnoreCase("Kisi_Info")) {
                    ((Balance) bean).personInfo = this.text;
                }
                return;
            case 1:
                // Odeme_Yapan_AdSoyad, Komisyon_Tutar and Odeme_Tutar are matched but assign no
                // field, so their text is dropped.
                if (qName.equalsIgnoreCase("Dekont_No")) {
                    ((DekontData) bean).dekontNo = this.text;
                } else if (qName.equalsIgnoreCase("Tarih")) {
                    ((DekontData) bean).date = this.text;
                } else if (qName.equalsIgnoreCase("Odeme_Alan_AdSoyad")) {
                    ((DekontData) bean).payeeName = this.text;
                } else if (qName.equalsIgnoreCase("Odeme_Yapan_AdSoyad")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Odeme_Yapan_Aciklama")) {
                    ((DekontData) bean).description = this.text;
                } else if (qName.equalsIgnoreCase("Tahsilat_Tutar")) {
                    ((DekontData) bean).amount = this.text;
                } else if (qName.equalsIgnoreCase("Komisyon_Tutar")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Odeme_Tutar")) {
                    // not stored
                }
                return;
            case 2:
                // Fatura_Bilgi is recognised but not stored. Only Fatura_Bilgi_NoHTML, Fatura_VD
                // and Fatura_VN are copied, into infoNoHtml, taxOffice and taxNumber.
                if (qName.equalsIgnoreCase("Fatura_Bilgi")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Fatura_Bilgi_NoHTML")) {
                    ((InvoiceInfo) bean).infoNoHtml = this.text;
                } else if (qName.equalsIgnoreCase("Fatura_VD")) {
                    ((InvoiceInfo) bean).taxOffice = this.text;
                } else if (qName.equalsIgnoreCase("Fatura_VN")) {
                    ((InvoiceInfo) bean).taxNumber = this.text;
                }
                return;
            case 3:
                // Kart_Tip, Kisi_EPosta, Kart_Kredi and OTP are matched but not stored. Matches
                // are exact apart from case, so Kart_No and Kart_No_Mask each reach only their own
                // field.
                if (qName.equalsIgnoreCase("Uygulama_Aktif")) {
                    ((LoginResult) bean).appActive = this.text;
                } else if (qName.equalsIgnoreCase("Giris_Izni")) {
                    ((LoginResult) bean).loginPermit = this.text;
                } else if (qName.equalsIgnoreCase("Kisi_AdSoyad")) {
                    ((LoginResult) bean).personName = this.text;
                } else if (qName.equalsIgnoreCase("Kart_No")) {
                    ((LoginResult) bean).cardNo = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Tip")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Kisi_Gsm")) {
                    ((LoginResult) bean).personGsm = this.text;
                } else if (qName.equalsIgnoreCase("Kisi_EPosta")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Cagri_Merkezi")) {
                    ((LoginResult) bean).callCenter = this.text;
                } else if (qName.equalsIgnoreCase("Min_TL_Yukleme")) {
                    ((LoginResult) bean).minTlLoad = this.text;
                } else if (qName.equalsIgnoreCase("SanalPOS_ID")) {
                    ((LoginResult) bean).virtualPosId = this.text;
                } else if (qName.equalsIgnoreCase("SanalPOS_Tip")) {
                    ((LoginResult) bean).virtualPosType = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Bakiye")) {
                    ((LoginResult) bean).cardBalance = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Harcanan")) {
                    ((LoginResult) bean).cardSpent = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Yuklenen")) {
                    ((LoginResult) bean).cardLoaded = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Kazanc")) {
                    ((LoginResult) bean).cardEarnings = this.text;
                } else if (qName.equalsIgnoreCase("Kart_Kredi")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Son_Basarili_Giris")) {
                    ((LoginResult) bean).lastSuccessfulLogin = this.text;
                } else if (qName.equalsIgnoreCase("Hesap_Ekstre_Donemler")) {
                    ((LoginResult) bean).statementPeriods = this.text;
                } else if (qName.equalsIgnoreCase("Kisi_Info")) {
                    ((LoginResult) bean).personInfo = this.text;
                } else if (qName.equalsIgnoreCase("OTP")) {
                    // not stored
                } else if (qName.equalsIgnoreCase("Kart_No_Mask")) {
                    ((LoginResult) bean).cardNoMask = this.text;
                }
                return;
            case 4:
                // Fills statusText, result and approvalNo of LoginResponse from Durum_Str, Sonuc
                // and Onay_No.
                if (qName.equalsIgnoreCase("Durum_Str")) {
                    ((LoginResponse) bean).statusText = this.text;
                } else if (qName.equalsIgnoreCase("Sonuc")) {
                    ((LoginResponse) bean).result = this.text;
                } else if (qName.equalsIgnoreCase("Onay_No")) {
                    ((LoginResponse) bean).approvalNo = this.text;
                }
                return;
            case 5:
                // Only Kisi_GSM is read here. Because the comparison ignores case, a Kisi_Gsm tag
                // would match as well.
                if (qName.equalsIgnoreCase("Kisi_GSM")) {
                    ((PersonInfo) bean).gsm = this.text;
                }
                return;
            // Mode 6 reaches this default branch and writes into the AppInfo created for it in the
            // constructor.
            default:
                if (qName.equalsIgnoreCase("SanalPOS_ID")) {
                    ((AppInfo) bean).virtualPosId = this.text;
                } else if (qName.equalsIgnoreCase("SanalPOS_Tip")) {
                    ((AppInfo) bean).virtualPosType = this.text;
                } else if (qName.equalsIgnoreCase("Cagri_Merkezi")) {
                    ((AppInfo) bean).callCenter = this.text;
                } else if (qName.equalsIgnoreCase("Hesaplama_Vekalet_Tip")) {
                    ((AppInfo) bean).calcProxyType = this.text;
                } else if (qName.equalsIgnoreCase("Min_TL_Yukleme_Tutar")) {
                    ((AppInfo) bean).minTlLoadAmount = this.text;
                }
                return;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Every mode does the same thing here: it discards the previous element's text before this
        // element's characters arrive.
        switch (mode) {
            case 0:
                this.text = "";
                return;
            case 1:
                this.text = "";
                return;
            case 2:
                this.text = "";
                return;
            case 3:
                this.text = "";
                return;
            case 4:
                this.text = "";
                return;
            case 5:
                this.text = "";
                return;
            default:
                this.text = "";
                return;
        }
    }
}
