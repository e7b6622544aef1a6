package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;

import util.AppUtils;

/** The lawyer search screen: 0 back, 1 call, 2-3 social pages, 4 info, 5 bar list, 6 lawyers, 7 trainees. */
public final class LawyerSearchClickListener implements View.OnClickListener {
    public final AvukatAraActivity activity;
    public final int mode;

    public LawyerSearchClickListener(AvukatAraActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.buttonClick);
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                if (activity.globals.phoneNumber != null)
                    AppUtils.dialNumber(activity.getApplicationContext(), activity.globals.phoneNumber);
                break;
            case 2:
                activity.startActivity(AvukatAraActivity.getOpenFacebookIntent(activity));
                break;
            case 3:
                activity.startActivity(AvukatAraActivity.getOpenTwitterIntent(activity));
                break;
            case 4:
                activity.startActivity(new Intent(activity.getApplicationContext(), infoActivity.class));
                break;
            case 5:
                new BaroBackgroundTask(activity).execute();
                break;
            default:
                activity.AramaTip = mode == 6 ? "1" : "2";
                new BaroBackgroundTask2(activity).execute();
                break;
        }
    }
}
