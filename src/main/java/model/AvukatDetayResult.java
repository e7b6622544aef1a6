package model;

public class AvukatDetayResult {
    public String firstName;
    public String lastName;
    public String photoBase64;
    public String txt9Text;
    public String txt10Text;
    public String txt11Text;
    public String txt12Text;
    public String txt13Text;
    public String txt14Text;
    public String txt15Text;
    public String txt18Text;
}
