/*
 * Handles infoActivity's buttons: each mode plays the activity's buttonClick animation, mode 2
 * closes the activity, and the other modes reset its sayac counter to 0 before opening a web page
 * or, when globals.contact is set, passing that value as a string to AppUtils.openContact.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.AppUtils;

public final class InfoClickListener implements View.OnClickListener {
	public final int mode;
	public final infoActivity activity;
	public InfoClickListener(infoActivity activity, int mode){
		this.mode=mode;
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch(mode){
			case 0:
				v.startAnimation(activity.buttonClick);

				activity.sayac=0;

				Uri webpage = Uri.parse("http://www.company.example/");
				activity.startActivity(new Intent(Intent.ACTION_VIEW, webpage));
				return;
			case 1:
				v.startAnimation(activity.buttonClick);

				activity.sayac=0;

				Uri webpage1 = Uri.parse("http://www.studio.example/");
				activity.startActivity(new Intent(Intent.ACTION_VIEW, webpage1));
				return;
			case 2:
				v.startAnimation(activity.buttonClick);
                // Unlike the other modes, this one leaves sayac unchanged.
                activity.finish();
				return;
			default:
				v.startAnimation(activity.buttonClick);

				activity.sayac=0;

				// With no contact set, the click only animates and resets the counter.
				if(activity.globals.contact!=null){
					AppUtils.openContact(activity.getApplicationContext(), activity.globals.contact.toString());
				}
		}
	}
}
