package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;

/** The advantages link screen: 0 opens the advantages, 1 goes back. */
public final class AvantajlarDeeplinkClickListener implements View.OnClickListener {
    public final AvantajlarDeeplinkActivity activity;
    public final int mode;

    public AvantajlarDeeplinkClickListener(AvantajlarDeeplinkActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.startActivity(new Intent(activity, AvantajlarActivity.class));
        } else {
            activity.finish();
        }
    }
}
