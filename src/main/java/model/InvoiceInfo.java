package model;

public class InvoiceInfo {
    public String infoNoHtml;
    public String taxOffice;
    public String taxNumber;
}
