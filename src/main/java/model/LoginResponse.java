package model;

public class LoginResponse {
    public String statusText;
    public String result;
    public String approvalNo;
}
