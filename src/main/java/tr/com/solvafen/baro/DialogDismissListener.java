package tr.com.solvafen.baro;

import android.content.DialogInterface;

/** When the SMS code dialog closes, its countdown stops. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final LoginActivity activity;

    public DialogDismissListener(int kind, LoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.circularCountdown.handler.removeCallbacks(activity.circularCountdown.tickRunnable);
    }
}
