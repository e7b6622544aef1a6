/*
 * Handles the two buttons of the session dialog. Type 0 dismisses it, shows a toast, clears the
 * stored session and finishes the activity. Any other type only dismisses and finishes, so the
 * session stays.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class SessionEndClickListener implements View.OnClickListener {
	public final int type;
	public final LoggedActivity activity;
	public final Dialog dialog;

	public SessionEndClickListener(LoggedActivity loggedActivity, Dialog dialog, int i) {
		this.type = i;
		this.activity = loggedActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				this.dialog.dismiss();
				Toast.makeText(this.activity.getApplicationContext(), "Oturumunuz sonlandırılmıştır.", Toast.LENGTH_SHORT).show();
				this.activity.globals.clearSession();
				this.activity.finish();
				return;
			default:
				this.dialog.dismiss();
				this.activity.finish();
				return;
		}
	}
}
