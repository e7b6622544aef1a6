package common;

/** The app's session: what login, settings and the screens hand on to one another. */
public final class AppGlobals {
    private static AppGlobals instance = new AppGlobals();

    public String accountInfo, accountType, additionalSetting, authToken, balance, balanceCurrency, balanceText, birthDate, cardBalance, cardId, cardInfo, cardNumber, cardStatus, city, clientToken, contact, contactInfo, customerId, deviceId, deviceToken, district, email, extraSetting, fullName, identityNo, interestResult, kanalKodu, kullaniciNo, lastLoginDate, lastResult, lastTransactionDate, loginToken, memberSince, menuText, minAmount, name, optionalSetting, optionsText, paramCvv, paramNo, paymentData, paymentId, paymentUrl, phoneNumber, playerId, postalCode, primarySetting, rate, receiptId, receiptNo, remainingLimit, secondarySetting, secureCode, secureContent, selectedItem, sessionKey, shareContent, sid, spendAmount1, spendAmount2, spendAmount3, spendAmount4, statements, street, surname, taxOffice, ticket, token, userId, username;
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
