/*
 * Click handler for HizliTLDeeplinkActivity: action 0 opens a fixed web address with ACTION_VIEW,
 * and any other action finishes the activity.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DeeplinkClickListener implements View.OnClickListener {

	public final HizliTLDeeplinkActivity activity;

	public final int action;

	public DeeplinkClickListener(HizliTLDeeplinkActivity act, int action) {
		this.action = action;
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		int which = action;
		HizliTLDeeplinkActivity act = activity;
		switch (which) {
		case 0:
			// If no installed app handles the VIEW intent, startActivity throws
			// ActivityNotFoundException, and it is not caught here.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://YOUR_SUBDOMAIN.adj.st/parayukle?adj_t=YOUR_TRACKER_TOKEN"));
			act.startActivity(intent);
			break;
		// Any nonzero action simply closes the screen.
		default:
			act.finish();
			break;
		}
	}
}
