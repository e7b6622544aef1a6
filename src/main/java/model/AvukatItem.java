package model;

public class AvukatItem {
    public String identityNo;
    public String name;
    public String city;
    public String phone;
}
