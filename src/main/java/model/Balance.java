package model;

public class Balance {
    public String balance;
    public String spent;
    public String loaded;
    public String earnings;
    public String personInfo;
}
