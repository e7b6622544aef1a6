/*
 * SAX handler that extracts a single string from a service response. The mode picks one result
 * element name, and when that element closes its collected text is stored in result. startElement
 * clears the text buffer in every mode and characters appends chunks to it, so result gets the
 * text gathered since the last element start. result starts as "", which is what the caller sees
 * if the expected element never appears. If the element appears more than once, the last
 * occurrence wins.
 */
package app.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for simple string result
 */
public final class StringHandler extends DefaultHandler {
    /**
     * Stays "" when the expected result element is absent from the response.
     */
    public String result = "";
    /**
     * Index into the fixed list of result element names in endElement, from 0
     * (Dekont_EPosta_GonderResult) to 11 (Hesaplama_VekaletResult). Any other value, such as 12,
     * selects TL_Yukle_UCDResult.
     */
    public final int mode;
    public String text;

    public StringHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Concatenation joins text split across several callbacks; "ab" then "c" gives "abc".
        this.text += new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Each case compares the closing tag against one name, ignoring case. All other tags,
        // including enclosing elements, leave result unchanged.
        switch (mode) {
            case 0:
                if (qName.equalsIgnoreCase("Dekont_EPosta_GonderResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 1:
                if (qName.equalsIgnoreCase("Hesaplama_FaizResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 2:
                if (qName.equalsIgnoreCase("Fatura_Bilgi_GuncelleResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 3:
                if (qName.equalsIgnoreCase("Limit_BilgiResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 4:
                if (qName.equalsIgnoreCase("ETS_Islem_Odeme_SorResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 5:
                if (qName.equalsIgnoreCase("Hesaplama_StopajResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 6:
                if (qName.equalsIgnoreCase("Sifre_DegistirResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 7:
                if (qName.equalsIgnoreCase("Sifremi_UnuttumResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 8:
                if (qName.equalsIgnoreCase("GSM_SMS_DogrulamaResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 9:
                if (qName.equalsIgnoreCase("Surum_KontrolResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 10:
                if (qName.equalsIgnoreCase("Token_OlusturResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            case 11:
                if (qName.equalsIgnoreCase("Hesaplama_VekaletResult")) {
                    this.result = this.text;
                    return;
                }
                return;
            // Any mode outside 0 to 11 lands here, negative values included.
            default:
                if (qName.equalsIgnoreCase("TL_Yukle_UCDResult")) {
                    this.result = this.text;
                    return;
                }
                return;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // All branches are identical, so the buffer is reset on every element start whatever the
        // mode.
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
            case 6:
                this.text = "";
                return;
            case 7:
                this.text = "";
                return;
            case 8:
                this.text = "";
                return;
            case 9:
                this.text = "";
                return;
            case 10:
                this.text = "";
                return;
            case 11:
                this.text = "";
                return;
            default:
                this.text = "";
                return;
        }
    }
}
