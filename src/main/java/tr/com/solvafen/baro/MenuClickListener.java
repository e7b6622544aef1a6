/*
 * Handles menu buttons for one of two hosts, fixed by the constructor used. The LoggedActivity
 * constructor stores a FragmentManager, and onClick then swaps in a new fragment chosen by mode.
 * The menuActivity constructor leaves that manager null, so onClick falls through to a switch that
 * calls kontrol or starts another activity.
 */
package tr.com.solvafen.baro;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;

public final class MenuClickListener implements View.OnClickListener{
	public final int mode;
	public final menuActivity activity;
	public final LoggedActivity loggedActivity;
	public final FragmentManager fragmentManager;
	public MenuClickListener(menuActivity activity, int mode){
		this.mode=mode;
		this.activity=activity;
		this.loggedActivity=null;
		this.fragmentManager=null;
	}
	// LoggedActivity's menu: 0 account, 1 top-up, 2 invoices, 3 robes, 4 password, each over the home screen
	public MenuClickListener(LoggedActivity loggedActivity, FragmentManager fragmentManager, int mode){
		this.mode=mode;
		this.activity=null;
		this.loggedActivity=loggedActivity;
		this.fragmentManager=fragmentManager;
	}
	@Override
	public void onClick(View v) {
		// fragmentManager doubles as the host flag: when it is set, loggedActivity is the non-null
		// host; otherwise activity is.
		if (fragmentManager != null) {
			v.startAnimation(loggedActivity.buttonClick);
			// Modes 0 and 1 share AccountFragment, which receives the mode itself; any value other
			// than 0 to 3 falls through to PasswordFragment, and each click builds a fresh
			// fragment.
			Fragment fragment = mode == 0 || mode == 1 ? new AccountFragment(mode) : mode == 2 ? new FaturaFragment() : mode == 3 ? new CubbeFragment() : new PasswordFragment();
			// Replacing android.R.id.content covers the whole content area, and addToBackStack
			// lets Back undo the swap.
			fragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
			return;
		}
		switch(mode){
			case 0:
				v.startAnimation(activity.buttonClick);
				// Mode 0 opens nothing itself; the activity's kontrol decides what happens.
				activity.kontrol(); 
				return;
			case 1:
				v.startAnimation(activity.buttonClick);
				activity.startActivity((new Intent(activity.getApplicationContext(), HizliTLDeeplinkActivity.class)));
				return;
			case 2:
				v.startAnimation(activity.buttonClick);
				activity.startActivity((new Intent(activity.getApplicationContext(), AvantajlarDeeplinkActivity.class)));
				return;
			case 3:
				v.startAnimation(activity.buttonClick);
				activity.startActivity((new Intent(activity.getApplicationContext(), AvukatAraActivity.class)));
				return;
			default:
				v.startAnimation(activity.buttonClick);
				activity.startActivity((new Intent(activity.getApplicationContext(), HesaplamalarActivity.class)));
		}
	}
}
