/*
 * Shared click handler in which mode picks both the action and the cast applied to the untyped
 * target. Modes 0 and 1 treat the target as an AvantajlarActivity and either close it or dial the
 * stored number. Any other mode treats it as an AccountFragment and leaves that fragment.
 */
package tr.com.solvafen.baro;

import android.view.View;

import util.AppUtils;

public final class AvantajlarClickListener implements View.OnClickListener {

	public AvantajlarClickListener(int i, Object owner) {
		this.mode = i;
		this.target = owner;
	}
	
	public final int mode;
	public final Object target;
	
	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0: {
			AvantajlarActivity avantajActivity = (AvantajlarActivity) target;
			v.startAnimation(avantajActivity.buttonClick);
			avantajActivity.finish();
			break;
		}
		case 1: {
			AvantajlarActivity avantajActivity = (AvantajlarActivity) target;
			v.startAnimation(avantajActivity.buttonClick);
			if (avantajActivity.globals.phoneNumber != null)
				AppUtils.dialNumber(avantajActivity.getApplicationContext(), avantajActivity.globals.phoneNumber.toString());
			break;
		}
		default:
			// The target must be an AccountFragment for this mode, or the cast throws
			// ClassCastException when the view is clicked.
			AccountFragment accountFragment = (AccountFragment) target;
			accountFragment.loaded = true;
			// Running animations on both views are cleared before the fragment is popped off the
			// back stack.
			accountFragment.balanceLayout.clearAnimation();
			accountFragment.moreText.clearAnimation();
			accountFragment.getFragmentManager().popBackStack();
			break;
		}
	}

}
