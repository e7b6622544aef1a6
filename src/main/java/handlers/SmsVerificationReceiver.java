package handlers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/** On a received SMS, asks the user's consent to read it; the answer comes back to the activity. */
public final class SmsVerificationReceiver extends BroadcastReceiver {
    public static final int SMS_CONSENT_REQUEST = 2;
    public final int kind;
    public final Activity activity;

    public SmsVerificationReceiver(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Intent consent = intent.getParcelableExtra(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consent != null) {
                activity.startActivityForResult(consent, SMS_CONSENT_REQUEST);
            }
        }
    }
}
