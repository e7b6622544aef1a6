package model;

public class LoginResult {
    public String appActive;
    public String loginPermit;
    public String personName;
    public String cardNo;
    public String personGsm;
    public String callCenter;
    public String minTlLoad;
    public String virtualPosId;
    public String virtualPosType;
    public String cardBalance;
    public String cardSpent;
    public String cardLoaded;
    public String cardEarnings;
    public String lastSuccessfulLogin;
    public String statementPeriods;
    public String personInfo;
    public String cardNoMask;
}
