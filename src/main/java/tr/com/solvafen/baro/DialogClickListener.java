/*
 * Handles a button in a dialog shown over menuActivity: every mode first dismisses the dialog,
 * then modes 0 and 1 call the activity's kontrol, and any other mode opens a store page through an
 * ACTION_VIEW intent.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final int mode;
	public final menuActivity activity;
	public DialogClickListener(menuActivity activity, Dialog dialog, int mode){
		this.mode=mode;
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		switch(mode){
			case 0:
				dialog.dismiss();
				activity.kontrol();
				return;
			case 1:
				dialog.dismiss();
				activity.kontrol();
				return;
			default:
				dialog.dismiss();
				// Needs an app that handles market: URIs; without one, startActivity throws
				// ActivityNotFoundException.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tr.com.param.android")));
		}
	}
}
