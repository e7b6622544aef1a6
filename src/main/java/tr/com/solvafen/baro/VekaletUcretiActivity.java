/*
 * Screen with an amount field and two mutually exclusive radio buttons that set the subject code
 * konu to "1" or "2". Checking the first button opens a list dialog built from
 * globals.optionsText, and checking the second hides vekaletMah. Back, call and calculate clicks
 * go to VekaletUcretiClickListener with modes 0 to 2. A second back press goes to the home screen
 * and sets kapat, and a later restart then brings MainActivity to the top.
 */
package tr.com.solvafen.baro;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import common.AppGlobals;
import common.MoneyFormatter;
import util.AppUtils;
import webservice.ServiceClient;

public class VekaletUcretiActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	TextView baslik;
	EditText tutar;
	TextView rad1,rad2;
	TextView hesap;
	TextView vekaletMah;
	RadioButton r1,r2;
	ArrayList<Typeface> fontlar;
	AlphaAnimation buttonClick;
	String[] array;
	
	/**
	 * The ids of the two radio buttons. onCheckedChanged compares the changed button with index 0
	 * and unchecks the other one.
	 */
	int [] radioDizi = {R.id.vekaletRadio1,R.id.vekaletRadio2};
	ServiceClient BaroKartServis;
	/**
	 * Counts back presses and is never reset, so after the first warning every later press leaves.
	 */
	int backpress = 0;
	public boolean isConnectionSuccess = false;
	MoneyFormatter mny = null;
	/**
	 * Set when the user leaves with a back press. onRestart then opens MainActivity.
	 */
	boolean kapat = false;
	AppGlobals globals = AppGlobals.getInstance();
	/**
	 * Subject code: "2" by default and after the second radio is checked, "1" after the first
	 * radio is checked.
	 */
	String konu = "2";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vekalet_ucreti);

		LinearLayout s = (LinearLayout) findViewById(R.id.background);

		fontlar = AppUtils.loadFonts(getApplicationContext());
		// Fades a view from full to half opacity.
		buttonClick = new AlphaAnimation(1F, 0.5F);

		tutar = (EditText) findViewById(R.id.vekaletTutar);
		baslik = (TextView) findViewById(R.id.vekaletBaslik);
		rad1 = (TextView) findViewById(R.id.vekaletRadioY1);
		rad2 = (TextView) findViewById(R.id.vekaletRadioY2);
		hesap = (TextView) findViewById(R.id.vekaletHesapla);
		vekaletMah = (TextView) findViewById(R.id.vekaletMah);
		
		
		
		
		Typeface title = fontlar.get(2);
		Typeface normal = fontlar.get(0);
		Typeface money = fontlar.get(3);
		
		baslik.setTypeface(title);
		hesap.setTypeface(title);
		tutar.setTypeface(normal);
		rad1.setTypeface(normal);
		rad2.setTypeface(normal);
		vekaletMah.setTypeface(money);
		
		r1 = (RadioButton) findViewById(R.id.vekaletRadio1);
		r2 = (RadioButton) findViewById(R.id.vekaletRadio2);
		r1.setOnCheckedChangeListener(this);
		r2.setOnCheckedChangeListener(this);
		
		

		Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.loginzemin);
		BitmapDrawable bgr = new BitmapDrawable(b);
		s.setBackgroundDrawable(bgr);

		ImageView back = (ImageView) findViewById(R.id.backIcon);
		ImageView calls = (ImageView) findViewById(R.id.callIcon);

		// Modes 0, 1 and 2 for the back icon, the call icon and frameLayout2 select the action
		// inside VekaletUcretiClickListener.
		back.setOnClickListener(new VekaletUcretiClickListener(this, 0));
		calls.setOnClickListener(new VekaletUcretiClickListener(this, 1));
		FrameLayout hesap = (FrameLayout) findViewById(R.id.frameLayout2);
		hesap.setOnClickListener(new VekaletUcretiClickListener(this, 2));


	}



	@Override
	public void onBackPressed() {

		// a second press sends the app to the home screen
		if (backpress >= 1) {

			// kapat lets onRestart send the user back to MainActivity if they return to this
			// screen.
			kapat = true;

			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);

		} else {
			Toast.makeText(this,
					"Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.",
					Toast.LENGTH_SHORT).show();

			// The first press only shows the warning and counts.
			backpress++;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();

		if (kapat == true) {

			Intent in = new Intent(getApplicationContext(), MainActivity.class);
			// If a MainActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
			// activities above it, including this one.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}

	}
	
	/**
	 * Builds the option dialog: a vertical layout holding a ListView without dividers.
	 * MultiListAdapter fills the list, and DialogItemClickListener in mode 2 handles item clicks
	 * with the dialog passed in.
	 */
	public void click(){
	    AlertDialog alertDialog = new AlertDialog.Builder(VekaletUcretiActivity.this).create();
	    alertDialog.setTitle("");
	    
	    
	    LinearLayout layout = new LinearLayout(VekaletUcretiActivity.this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
	    layout.setLayoutParams((lp));
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(VekaletUcretiActivity.this);
		// white with zero alpha: the divider is transparent
		list.setDivider(new ColorDrawable(0x00FFFFFF));
		
		// The options are the #-separated parts of optionsText, so "A#B" gives two entries.
		// Without optionsText, the list holds the single entry "Diğer". The array field is filled
		// before the adapter is built.
		String s = globals.optionsText;
		if(s != null)
			array = globals.optionsText.toString().split("\\#");
		else 
		{
			array = new String[1];
			array[0] = "Diğer";
		}

		MultiListAdapter adapter = new MultiListAdapter(VekaletUcretiActivity.this, VekaletUcretiActivity.this);
		list.setAdapter(adapter);
		 layout.addView(list);
		 list.setOnItemClickListener(new DialogItemClickListener(VekaletUcretiActivity.this, alertDialog, 2));
	    alertDialog.setView(layout);
	    alertDialog.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		// Only a newly checked button acts. The uncheck events fired by setChecked(false) below
		// arrive with isChecked false and do nothing.
		if(isChecked){
			int id = buttonView.getId();
			// The first radio sets konu to "1" and opens the option dialog every time it is
			// checked. The second radio clears and hides vekaletMah.
			if(id == radioDizi[0]){
				
				RadioButton diger = (RadioButton) findViewById(radioDizi[1]);
				diger.setChecked(false);
				konu = "1";
			click();}
			else{
				RadioButton diger = (RadioButton) findViewById(radioDizi[0]);
				diger.setChecked(false);
				vekaletMah.setText("");
				vekaletMah.setVisibility(View.GONE);
				konu = "2";
			}
			
		}
		
	}

}
