package model;

public class AvukatDetayResult {
    public String firstName;
    public String lastName;
    public String photoBase64;
    public String barName;
    public String barRegistryNo;
    public String tbbRegistryNo;
    public String phone;
    public String email;
    public String address;
    public String status;
    public String title;
}
