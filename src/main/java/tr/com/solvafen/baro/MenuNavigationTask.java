/*
 * Runnable in which mode decides what its two untyped arguments are. In mode 0, owner is read as a
 * BaroBackgroundTask2, extra is stored as the device id on that task's MainActivity, and the
 * activity is replaced with menuActivity. Other modes treat extra as a Dialog and dismiss it.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;

public final class MenuNavigationTask implements Runnable {
	public MenuNavigationTask(int i, Object owner, Object extra) {
			this.mode = i;
			this.target = extra;
	       this.get = owner;
	}
	public final int mode;
	public final Object get;
	public final Object target;
	
	@Override
	public void run() {
		switch(mode){	
		case 0:		
			BaroBackgroundTask2 owner1 = (BaroBackgroundTask2) this.get;
			MainActivity mainActivity = (MainActivity) owner1.target;
			mainActivity.globals.deviceId = (String) target;

			MainActivity mainActivity2 = (MainActivity) owner1.target;
			Intent in = new Intent(mainActivity2,
					menuActivity.class);
			mainActivity2.startActivity(in);
			mainActivity2.finish();
		break;
		
		case 1:
			Dialog dialog = (Dialog) target;
			dialog.dismiss();
		break;
		
		default:
			Dialog dialog2 = (Dialog) target;
			dialog2.dismiss();
		break;
		}
		
		
	}
}
