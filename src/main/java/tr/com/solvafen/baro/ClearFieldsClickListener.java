package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/** The top-up confirmation: 1 goes on with the payment, 0 and 2 close it and clear the amount. */
public final class ClearFieldsClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final Dialog dialog;
    public final int mode;

    public ClearFieldsClickListener(AccountFragment fragment, Dialog dialog, int mode) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (mode == 1) {
            new RequestTask(fragment, 0, 0).execute();
        } else {
            ((EditText) fragment.moreText).setText("");
        }
    }
}
