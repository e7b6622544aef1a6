/*
 * SAX handler that collects account statement rows. Each Temp element becomes an ExtreEntry built
 * from its Tip, Tarih, Aciklama and Tutar children and appended to list.items, while ID children
 * are matched and discarded.
 */
package app.xml;

import model.AccountStatement;
import model.ExtreEntry;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for account statement
 */
public final class StatementHandler extends DefaultHandler {
    public final AccountStatement list;
    public String text;
    public String type;
    public String date;
    public String description;
    public String amount;

    public StatementHandler() {
        this.list = new AccountStatement();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Element text may arrive in several chunks, so each chunk is appended to the buffer.
        this.text += new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equalsIgnoreCase("Temp")) {
            // The entry is built only when Temp closes, so a child tag must close inside its Temp
            // to reach that row.
            list.items.add(new ExtreEntry(type, date, description, amount));
        } else if (qName.equalsIgnoreCase("ID")) {
            // ID is ignored
        } else if (qName.equalsIgnoreCase("Tip")) {
            this.type = this.text;
        } else if (qName.equalsIgnoreCase("Tarih")) {
            this.date = this.text;
        } else if (qName.equalsIgnoreCase("Aciklama")) {
            this.description = this.text;
        } else if (qName.equalsIgnoreCase("Tutar")) {
            this.amount = this.text;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        this.text = "";
        // Resetting the four fields at each Temp keeps a row that lacks, say, Aciklama from
        // inheriting the previous row's description.
        if (qName.equalsIgnoreCase("Temp")) {
            this.type = "";
            this.date = "";
            this.description = "";
            this.amount = "";
        }
    }
}
