/*
 * Dispatches the logged-in menu buttons by type code. Most branches first play the shared
 * buttonClick animation and reset the activity's sayac counter. Branches 2, 4 and the default
 * start another activity and then finish this one, and branch 2 also clears the session.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public final class LoggedMenuClickListener implements View.OnClickListener {
	public final int type;
	public final LoggedActivity activity;

	public LoggedMenuClickListener(LoggedActivity loggedActivity, int i) {
		this.type = i;
		this.activity = loggedActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				view.startAnimation(this.activity.buttonClick);
				this.activity.sayac = 0;
				Intent intent = new Intent(this.activity.getApplicationContext(), infoActivity.class);
				this.activity.startActivity(intent);
				return;
			case 1:
				view.startAnimation(this.activity.buttonClick);
				// Unlike the other animated branches, this one leaves sayac unchanged and keeps
				// the activity open.
				this.activity.alert_click();
				return;
			case 2:
				view.startAnimation(this.activity.buttonClick);
				this.activity.sayac = 0;
				PackageManager packageManager = this.activity.getPackageManager();
				try {
					Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.holding.turuncu.tahsilat");
					// getLaunchIntentForPackage returns null when the package has no launch entry,
					// so throwing here routes that case into the same store-page fallback.
					if (launchIntentForPackage == null) {
						throw new PackageManager.NameNotFoundException();
					}
					launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
					this.activity.startActivity(launchIntentForPackage);
					this.activity.globals.clearSession();
					this.activity.finish();
					return;
				} catch (PackageManager.NameNotFoundException e) {
					// app not installed: open its store page instead
					this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.holding.turuncu.tahsilat")));
					this.activity.globals.clearSession();
					this.activity.finish();
					return;
				}
			case 3:
				// Only hides the popup, with no animation, counter reset or navigation.
				this.activity.popupLayout.setVisibility(View.GONE);
				return;
			case 4:
				view.startAnimation(this.activity.buttonClick);
				this.activity.sayac = 0;
				// The intent comes from a static helper on LoggedActivity, and finishing
				// afterwards takes this screen off the back stack.
				this.activity.startActivity(LoggedActivity.getOpenFacebookIntent(this.activity));
				this.activity.finish();
				return;
			default:
				view.startAnimation(this.activity.buttonClick);
				this.activity.sayac = 0;
				this.activity.startActivity(LoggedActivity.getOpenTwitterIntent(this.activity));
				this.activity.finish();
				return;
		}
	}
}
