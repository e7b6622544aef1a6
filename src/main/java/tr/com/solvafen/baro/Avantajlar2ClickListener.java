/*
 * Handles clicks on an AvantajlarActivity2 screen. The clicked view plays the activity's
 * buttonClick animation. Mode 0 then closes the activity, and any other mode dials the stored
 * phone number.
 */
package tr.com.solvafen.baro;

import android.view.View;

import util.AppUtils;

public final class Avantajlar2ClickListener implements View.OnClickListener {

	public Avantajlar2ClickListener(AvantajlarActivity2 avantajlarActivity2 , int i) {
		mode = i;
		activity = avantajlarActivity2;
	}
	public final AvantajlarActivity2 activity;
	public final int mode;
	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0:
			v.startAnimation(activity.buttonClick);
			activity.finish();
			break;
		default:
			v.startAnimation(activity.buttonClick);
			// Nothing is dialed when globals holds no phone number.
			if (activity.globals.phoneNumber != null)
				AppUtils.dialNumber(activity.getApplicationContext(), activity.globals.phoneNumber.toString());
			break;
		}
		
		
	}

}
