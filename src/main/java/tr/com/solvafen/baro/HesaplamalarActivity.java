/*
 * Shows a menu screen with three tappable entries plus back and call icons, styles its text with
 * fonts loaded at start-up and draws a bitmap background. Every tap is handed to a
 * CalculatorsClickListener that receives this activity and an index from 0 to 4. The back key
 * works as a two-press exit: backpress counts presses, kapat records that the user left through
 * the home screen, and onRestart reads that flag to route back to MainActivity.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import common.AppGlobals;

public class HesaplamalarActivity extends BaseActivity {

	TextView baslik, yazi, menu1, menu2, menu3;
	FrameLayout Fmenu1, Fmenu2, Fmenu3;
	AlphaAnimation buttonClick;
	int backpress = 0;
	ArrayList<Typeface> fontlar;
	boolean kapat = false;
	AppGlobals globals = AppGlobals.getInstance();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hesaplamalar);

		LinearLayout ll = (LinearLayout)findViewById(R.id.background);

		fontlar = AppUtils.loadFonts(getApplicationContext());

		baslik = (TextView) findViewById(R.id.hesaplamalarBaslik);
		yazi = (TextView) findViewById(R.id.hesaplamalarYazi);
		menu1 = (TextView) findViewById(R.id.hesaplamalarYazi2);
		menu2 = (TextView) findViewById(R.id.hesaplamalarYazi3);
		menu3 = (TextView) findViewById(R.id.hesaplamalarYazi4);
		Fmenu1 = (FrameLayout) findViewById(R.id.hesaplamalarMenu1);
		Fmenu2 = (FrameLayout) findViewById(R.id.hesaplamalarMenu2);
		Fmenu3 = (FrameLayout) findViewById(R.id.hesaplamalarMenu3);

		// Indexes 0 to 2 are used, so the list from loadFonts must hold at least three typefaces
		// or get throws IndexOutOfBoundsException.
		baslik.setTypeface(fontlar.get(1));
		yazi.setTypeface(fontlar.get(0));
		menu1.setTypeface(fontlar.get(2));
		menu2.setTypeface(fontlar.get(2));
		menu3.setTypeface(fontlar.get(2));

		buttonClick = new AlphaAnimation(1F, 0.5F);

		// Each view gets its own listener instance with a distinct index: 2 to 4 for the menu
		// entries, and 0 and 1 for the icons below.
		Fmenu1.setOnClickListener(new CalculatorsClickListener(this, 2));
		Fmenu2.setOnClickListener(new CalculatorsClickListener(this, 3));
		Fmenu3.setOnClickListener(new CalculatorsClickListener(this, 4));

		Bitmap bit= BitmapFactory.decodeResource(this.getResources(), R.drawable.loginzemin);
		ll.setBackgroundDrawable(new BitmapDrawable(bit));

		ImageView backIcon = (ImageView)findViewById(R.id.backIcon);
		ImageView callIcon = (ImageView)findViewById(R.id.callIcon);

		backIcon.setOnClickListener(new CalculatorsClickListener(this, 0));
		callIcon.setOnClickListener(new CalculatorsClickListener(this, 1));

	}

	@Override
	public void onBackPressed() {

		// The first press only shows a toast and bumps the counter. Any later press sends the user
		// to the home screen instead of finishing this activity, so it stays in the back stack.
		if (backpress>=1) {

			kapat=true;

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}
		else{
			Toast.makeText(this,"Uygulamadan \u00e7\u0131kmak i\u00e7in bir kez daha geri tu\u015funa bas\u0131n\u0131z.", Toast.LENGTH_SHORT).show();
			backpress++;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Only the exit path in onBackPressed sets this flag. After that exit, returning to the
		// app starts MainActivity with CLEAR_TOP, which drops activities above an existing
		// MainActivity in the task.
		if (kapat) {
			Intent myIntent = new Intent(getApplicationContext(),
					MainActivity.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);				
		}
	}

}
