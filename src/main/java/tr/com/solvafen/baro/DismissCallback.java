/*
 * Runs cleanup when a dialog closes, with mode choosing what target is cast to. Mode 0 takes a
 * PaymentRequestTask and clears four of its activity's entry fields; mode 1 takes a LoginActivity
 * and stops its countdown and timer; any other mode takes a RequestTask and clears four of its
 * fragment's views. The target must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package tr.com.solvafen.baro;

import android.content.DialogInterface;
import android.widget.EditText;

public final class DismissCallback implements DialogInterface.OnDismissListener {

    public final int mode;

    public final Object target;

    public DismissCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        switch (this.mode){
            case 0: {
                PaymentRequestTask task = (PaymentRequestTask) this.target;
                task.activity.edit4.setText("");
                task.activity.edit5.setText("");
                task.activity.edit6.setText("");
                task.activity.edit7.setText("");
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) this.target;
                // Removing the pending tick keeps the countdown from running on after the dialog
                // is gone; zamanlayici may be null, so it is checked before cancel.
                activity.circularCountdown.handler.removeCallbacks(activity.circularCountdown.tickRunnable);
                if(activity.zamanlayici!=null){
                    activity.zamanlayici.cancel();
                }
                break;
            }
            default: {
                // Each fragment member is cast to EditText, so each must be an EditText at
                // runtime.
                RequestTask task = (RequestTask) this.target;
                ((EditText)task.fragment.balanceText).setText("");
                ((EditText)task.fragment.statementLayout).setText("");
                ((EditText)task.fragment.listView).setText("");
                ((EditText)task.fragment.inputView6).setText("");
                break;
            }
        }
    }

}
