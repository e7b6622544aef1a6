/*
 * SAX handler that turns repeated Temp elements into a list of entries; mode chooses the target
 * list and which child tags feed the three scratch fields. Child tags that close inside a Temp
 * store their text in first, second and third. When Temp closes, one entry is built from those
 * fields and appended to the list's items.
 */
package app.xml;

import model.AvantajListResult;
import model.Item;
import model.PurchaseEntry;
import model.PurchaseHistory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for list results made of "Temp" elements.
 * mode 1 fills a PurchaseHistory, any other mode an AvantajListResult.
 */
public final class ResultHandler extends DefaultHandler {
    public String text;
    /**
     * Scratch slots for the current Temp. Their meaning depends on mode: in mode 0 they hold
     * Resim_URL, Baslik and Detay.
     */
    public String first;
    public String second;
    public String third;
    public final int mode;
    public final Object list;

    public ResultHandler(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.list = new AvantajListResult();
        } else {
            this.list = new PurchaseHistory();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        this.text += new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        switch (mode) {
            case 0:
                // Item receives the slots reordered as second, third, first, which is Baslik,
                // Detay, Resim_URL.
                if (qName.equalsIgnoreCase("Temp")) {
                    ((AvantajListResult) list).items.add(new Item(second, third, first));
                } else if (qName.equalsIgnoreCase("Resim_URL")) {
                    this.first = this.text;
                } else if (qName.equalsIgnoreCase("Baslik")) {
                    this.second = this.text;
                } else if (qName.equalsIgnoreCase("Detay")) {
                    this.third = this.text;
                }
                return;
            default:
                // PurchaseEntry takes the slots in their stored order: Tarih, Urun_Aciklama,
                // Toplam.
                if (qName.equalsIgnoreCase("Temp")) {
                    ((PurchaseHistory) list).items.add(new PurchaseEntry(first, second, third));
                } else if (qName.equalsIgnoreCase("Tarih")) {
                    this.first = this.text;
                } else if (qName.equalsIgnoreCase("Urun_Aciklama")) {
                    this.second = this.text;
                } else if (qName.equalsIgnoreCase("Toplam")) {
                    this.third = this.text;
                }
                return;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        switch (mode) {
            case 0:
                this.text = "";
                // The slots are cleared at each Temp start, so a Temp missing a child tag gets ""
                // for that value rather than the previous entry's text.
                if (qName.equalsIgnoreCase("Temp")) {
                    this.first = "";
                    this.second = "";
                    this.third = "";
                }
                return;
            default:
                this.text = "";
                if (qName.equalsIgnoreCase("Temp")) {
                    this.first = "";
                    this.second = "";
                    this.third = "";
                }
                return;
        }
    }
}
