package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;

import util.AppUtils;

/** The calculators menu: 0 back, 1 call, 2 interest, 3 withholding, 4 attorney fee. */
public final class CalculatorsClickListener implements View.OnClickListener {
	public final HesaplamalarActivity activity;
	public final int mode;

	public CalculatorsClickListener(HesaplamalarActivity activity, int mode) {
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
			activity.startActivity(new Intent(activity, FaizHesapActivity.class));
			break;
		case 3:
			activity.startActivity(new Intent(activity, SerbestMeslekActivity.class));
			break;
		default:
			activity.startActivity(new Intent(activity, VekaletUcretiActivity.class));
			break;
		}
	}
}
