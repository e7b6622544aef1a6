package common;

/** The app's session: what login, settings and the screens hand on to one another. */
public final class AppGlobals {
    private static AppGlobals instance = new AppGlobals();

    public String authToken, balance, cardBalance, cardInfo, cardNumber, cardStatus, city, clientToken, contact, customerId, deviceId, deviceToken, identityNo, kanalKodu, lastLoginDate, loginToken, minAmount, name, optionsText, paramNo, paymentData, paymentId, phoneNumber, rate, receiptId, spentAmount, loadedAmount, earnedAmount, statements, taxOffice, username;
    public boolean loggedIn;

    public static AppGlobals get() {
        return instance;
    }

    public static AppGlobals getInstance() {
        return instance;
    }

    /** Ends the session: every value goes back to its start. */
    public void clearSession() {
        instance = new AppGlobals();
    }
}
