package model;

public class AppInfo {
    public String virtualPosId;
    public String virtualPosType;
    public String callCenter;
    public String calcProxyType;
    public String minTlLoadAmount;
}
