/*
 * Routes clicks on the receipt screen by a fixed type code: 0 refreshes the balance or closes the
 * screen, 1 shares the contact text, 2 closes the list dialog, and any other code calls the
 * activity's alert_click.
 */
package tr.com.solvafen.baro;

import android.view.View;
import util.FontLoader;

public final class DekontClickListener implements View.OnClickListener {
	public final int type;
	public final DekontActivity activity;

	public DekontClickListener(DekontActivity dekontActivity, int i) {
		this.type = i;
		this.activity = dekontActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				if (this.activity.globals.loggedIn) {
					// The three-argument constructor maps a first argument of 0 to type 0, so this
					// task refreshes the balance.
					new DekontLoadTask(this.activity, 0, 0).execute(new Void[0]);
					return;
				} else {
					this.activity.finish();
					return;
				}
			case 1:
				if (this.activity.globals.contact != null) {
					FontLoader.share(this.activity.getApplicationContext(), this.activity.globals.contact.toString());
					return;
				}
				return;
			case 2:
				this.activity.listDialog.dismiss();
				return;
			default:
				this.activity.alert_click();
				return;
		}
	}
}
