package model;

public class CubbeItem {
    public String cardName;
    public String cardNumber;
    public String cardLimit;
    public String cardDate;
    public String cardStatus;
}
