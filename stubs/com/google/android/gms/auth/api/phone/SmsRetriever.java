// Stand-in for Play services' SMS retriever (a device service, not rebuilt here): asking for the
// user's consent succeeds at once; no SMS arrives by itself, the user types the code.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    public static final class Client {
        public Client startSmsUserConsent(String senderPhoneNumber) {
            return this;
        }

        public Client addOnSuccessListener(OnSuccessListener<Void> listener) {
            listener.onSuccess(null);
            return this;
        }
    }

    private SmsRetriever() {
    }

    public static Client getClient(Context context) {
        return new Client();
    }
}
