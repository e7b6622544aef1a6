package tr.com.solvafen.baro;

import android.view.View;

import util.AppUtils;

/** The result screen: 0 back, 1 call. */
public final class ResultClickListener implements View.OnClickListener {
    public final HesapSonucActivity activity;
    public final int kind;

    public ResultClickListener(HesapSonucActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(activity.buttonClick);
        if (kind == 0) {
            activity.finish();
        } else if (activity.globals.contact != null) {
            AppUtils.dialNumber(activity.getApplicationContext(), activity.globals.contact);
        }
    }
}
