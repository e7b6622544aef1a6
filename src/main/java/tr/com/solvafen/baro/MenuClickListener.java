package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;

public final class MenuClickListener implements View.OnClickListener{
	public final int mode;
	public final menuActivity activity;
	public MenuClickListener(menuActivity activity, int mode){
		this.mode=mode;
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch(mode){
			case 0:
				v.startAnimation(activity.buttonClick);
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
