/*
 * Handles taps on an AvukatDetayActivity screen, with mode choosing the action: closing the
 * screen, opening the shared contact value, or opening the text of one of two text views as a link
 * through AppUtils.openLink.
 */
package tr.com.solvafen.baro;

import android.view.View;

import util.AppUtils;

public final class DetailClickListener implements View.OnClickListener {

    // Selects which button of the detail screen this listener handles
    public final int mode;

    public final AvukatDetayActivity activity;

    public DetailClickListener(AvukatDetayActivity avukatDetayActivity, int mode) {
        this.mode = mode;
        activity = avukatDetayActivity;
    }

    @Override
    public void onClick(View v) {
        // Only modes 0 and 1 play the button animation; mode 2 and any other value open a link
        // without it, and do nothing when the text view is empty.
        switch (mode) {
            case 0:
                v.startAnimation(activity.buttonClick);
                activity.finish();
                break;
            case 1:
                v.startAnimation(activity.buttonClick);
                if (activity.globals.contact != null)
                    AppUtils.openLink(activity.getApplicationContext(),
                            activity.globals.contact.toString());
                break;
            case 2:
                if (!activity.txt11.getText().toString().equals(""))
                    AppUtils.openLink(activity,
                            activity.txt11.getText().toString());
                break;
            default:
                if (!activity.txt13.getText().toString().equals(""))
                    AppUtils.openLink(activity,
                            activity.txt13.getText().toString());
        }
    }
}
