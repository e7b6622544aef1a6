package model;

public class DekontData {
    public String dekontNo;
    public String date;
    public String payeeName;
    public String description;
    public String amount;
}
