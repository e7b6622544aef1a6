package tr.com.solvafen.baro;

import android.view.View;

/** The secure payment screen: 0 back, 1 try the payment again from the top-up screen. */
public final class PaymentClickListener implements View.OnClickListener {
    public final GuvenliOdemeActivity activity;
    public final int kind;

    public PaymentClickListener(GuvenliOdemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(activity.buttonClick);
        activity.zamanlayici.cancel();
        activity.finish();
    }
}
