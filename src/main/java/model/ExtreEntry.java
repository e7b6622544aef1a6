package model;

/** One account statement line. */
public class ExtreEntry {
    public final String type;
    public final String date;
    public final String description;
    public final String amount;

    public ExtreEntry(String type, String date, String description, String amount) {
        this.type = type;
        this.date = date;
        this.description = description;
        this.amount = amount;
    }
}
