/*
 * Runnable that restarts network work for a MainActivity. In mode 0 it gives up with a toast and
 * closes the activity once sayac2 reaches 5, and otherwise runs a new BaroBackgroundTask. Other
 * modes run a BaroBackgroundTask2.
 */
package tr.com.solvafen.baro;

import android.widget.Toast;

public final class ConnectionRetryTask implements Runnable {

	public ConnectionRetryTask(BaroBackgroundTask owner ,  int i) {
			this.mode = i;
			this.owner = owner;
	}
	
	public final BaroBackgroundTask owner;
	public final int mode;
	@Override
	public void run() {
		switch(mode){
		case 0: {
			BaroBackgroundTask owner = this.owner;
			// owner.owner must be a MainActivity in both modes, or the cast throws.
			MainActivity mainActivity = (MainActivity) owner.owner;
			if (mainActivity.sayac2 == 5) {
				Toast.makeText(((MainActivity) owner.owner), "Bağlantı kurulamadı!",
						Toast.LENGTH_LONG).show();
				((MainActivity) owner.owner).finish();
			} else {
				new BaroBackgroundTask((MainActivity) owner.owner).execute();
			}
		break;
		}
		
		default:
			new BaroBackgroundTask2((MainActivity) owner.owner)
			.execute();
		break;
		}
		
		
		
	}

}
