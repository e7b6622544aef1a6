package tr.com.solvafen.baro;

import java.util.TimerTask;

/** Every few seconds asks on the main thread whether the secure payment has ended. */
public final class PaymentTimerTask extends TimerTask {
    public final GuvenliOdemeActivity activity;

    public PaymentTimerTask(GuvenliOdemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.yardimci.post(() -> new BaroBackgroundTask(activity).execute());
    }
}
