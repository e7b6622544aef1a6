package tokentasks;

import android.os.AsyncTask;

import com.onesignal.OneSignal;

import common.AppGlobals;
import tr.com.solvafen.baro.helper.TokenReceiver;

/** Reads the push subscription's id and hands it on as the device token that registration sends. */
public final class TokenFetchTask extends AsyncTask<Void, Void, String> {
    public final TokenReceiver receiver;

    public TokenFetchTask(TokenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return OneSignal.getUser().getPushSubscription().getId();
    }

    @Override
    protected void onPostExecute(String token) {
        AppGlobals.getInstance().deviceToken = token;
        receiver.received = true;
    }
}
