/*
 * Receiver that starts a TokenFetchTask, passing itself, on each broadcast without reading the
 * intent.
 */
package tr.com.solvafen.baro.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tokentasks.TokenFetchTask;

public class TokenReceiver extends BroadcastReceiver {

    public boolean received = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        new TokenFetchTask(this).execute();
    }
}
