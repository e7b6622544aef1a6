package model;

/** One invoice line: date, product description and total. */
public class PurchaseEntry {
    public final String date;
    public final String name;
    public final String amount;

    public PurchaseEntry(String date, String name, String amount) {
        this.date = date;
        this.name = name;
        this.amount = amount;
    }
}
