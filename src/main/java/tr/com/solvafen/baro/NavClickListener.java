package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;

import util.AppUtils;

/** LoggedActivity's own buttons: 0-1 social pages, 2 end the session, 3 close the popup, 4 info, 5 call. */
public final class NavClickListener implements View.OnClickListener {
    public final LoggedActivity activity;
    public final int mode;

    public NavClickListener(LoggedActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.startActivity(LoggedActivity.getOpenFacebookIntent(activity));
                break;
            case 1:
                activity.startActivity(LoggedActivity.getOpenTwitterIntent(activity));
                break;
            case 2:
                activity.alert_click();
                break;
            case 3:
                activity.popupLayout.setVisibility(View.GONE);
                break;
            case 4:
                activity.startActivity(new Intent(activity.getApplicationContext(), infoActivity.class));
                break;
            default:
                if (activity.globals.contact != null)
                    AppUtils.dialNumber(activity.getApplicationContext(), activity.globals.contact);
                break;
        }
    }
}
