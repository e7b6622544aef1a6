package tr.com.solvafen.baro;

import util.AppUtils;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import common.AppGlobals;
import tr.com.solvafen.baro.helper.TokenService;
import util.FontLoader;

@SuppressWarnings("deprecation")
public class menuActivity extends BaseActivity
{
	private final static String PREFS_NAME = "Kullanici";
	int sayac = 0;
	int backpress = 0;
	boolean kapat;
	AlphaAnimation buttonClick;
	SharedPreferences.Editor editor;
	private SharedPreferences loginInf;
	TextView baslik1, baslik2, baslik3, baslik4, baslik5, baslik6, yazi1, yazi2, yazi3, yazi4, yazi5, yazi6;
	ImageView icon1, icon2, icon3, icon4, icon5;
	Typeface regular, bold, dosis;
	ArrayList<Typeface> fontlar;
	FrameLayout barokartFrame, hizliTlFrame, avantajlarFrame, hizliIletisimFrame, hesaplamalarFrame;


	AppGlobals globals = AppGlobals.getInstance();
	


	public void kontrol()
	{
		if(globals.loggedIn)
		{
			Intent onayla = new Intent(getApplicationContext(), LoggedActivity.class);
			startActivity(onayla);
		}
		else
		{
			Intent onayla = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(onayla);
		}
	}

	public void dialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("");
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.reklamdialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().setLayout(this.getWindow().peekDecorView().getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.show();

		ImageView kapat = (ImageView) dialog.findViewById(R.id.kapat);
		TextView text1 = (TextView) dialog.findViewById(R.id.paramYazi);
		TextView text2 = (TextView) dialog.findViewById(R.id.paramYazi2);
		Button param = (Button) dialog.findViewById(R.id.param);
		Button baro = (Button) dialog.findViewById(R.id.barokart);

		text1.setTypeface(dosis);
		text2.setTypeface(regular);
		param.setTypeface(dosis);
		baro.setTypeface(bold);

		param.setOnClickListener(new DialogClickListener(this, dialog, 2));
		baro.setOnClickListener(new DialogClickListener(this, dialog, 0));
		kapat.setOnClickListener(new DialogClickListener(this, dialog, 1));

	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		if(kapat)
		{
			Intent a = new Intent(getApplicationContext(), MainActivity.class);
			a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(a);
		}

	}

	@Override
	public void onBackPressed()
	{
		if(backpress >= 1)
		{
			kapat = true;
			globals.clearSession();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}
		else
		{
			Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
			backpress++;
		}

	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		loginInf = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = loginInf.edit();

		fontlar = AppUtils.loadFonts(this);


		LinearLayout mainListLayout = (LinearLayout) findViewById(R.id.background);
		barokartFrame = (FrameLayout) findViewById(R.id.baroKartFrame);
		hizliTlFrame = (FrameLayout) findViewById(R.id.hizliTlFrame);
		avantajlarFrame = (FrameLayout) findViewById(R.id.avantajlarFrame);
		hizliIletisimFrame = (FrameLayout) findViewById(R.id.hizliIletisimFrame);
		hesaplamalarFrame = (FrameLayout) findViewById(R.id.hesaplamalarFrame);



		
		buttonClick = new AlphaAnimation(1F, 0.5F);


		baslik1 = (TextView) findViewById(R.id.menubaslik1);
		baslik2 = (TextView) findViewById(R.id.menubaslik2);
		baslik3 = (TextView) findViewById(R.id.menubaslik3);
		baslik4 = (TextView) findViewById(R.id.menubaslik4);
		baslik5 = (TextView) findViewById(R.id.menubaslik5);
		baslik6 = (TextView) findViewById(R.id.menubaslik6);

		yazi1 = (TextView) findViewById(R.id.menuyazi1);
		yazi2 = (TextView) findViewById(R.id.menuyazi2);
		yazi3 = (TextView) findViewById(R.id.menuyazi3);
		yazi4 = (TextView) findViewById(R.id.menuyazi4);
		yazi5 = (TextView) findViewById(R.id.menuyazi5);
		yazi6 = (TextView) findViewById(R.id.menuyazi6);

		bold = fontlar.get(2);
		regular = fontlar.get(4);
		dosis = fontlar.get(5);

		baslik1.setTypeface(bold);
		baslik2.setTypeface(bold);
		baslik3.setTypeface(bold);
		baslik4.setTypeface(regular);
		baslik5.setTypeface(bold);
		baslik6.setTypeface(bold);

		yazi1.setTypeface(regular);
		yazi2.setTypeface(regular);
		yazi3.setTypeface(regular);
		yazi4.setTypeface(regular);
		yazi5.setTypeface(regular);
		yazi6.setTypeface(regular);

		Animation leftTransition = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_left);
		Animation rightTransition = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_right);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		int height = display.getHeight();  // deprecated

		if(width <= 480)
		{
			yazi1.setVisibility(View.GONE);
			yazi2.setVisibility(View.GONE);
			yazi5.setVisibility(View.GONE);
			yazi6.setVisibility(View.GONE);

		}


		String currentDateTimeString = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
		final ImageView m3 = (ImageView) findViewById(R.id.menuicon3);
		Handler handler = new Handler();
		handler.postDelayed(new ImageAnimationRunnable(m3, rightTransition), 100);

		barokartFrame.setOnClickListener(new MenuClickListener(this, 0));

		hizliTlFrame.setOnClickListener(new MenuClickListener(this, 1));

		avantajlarFrame.setOnClickListener(new MenuClickListener(this, 2));

		hizliIletisimFrame.setOnClickListener(new MenuClickListener(this, 3));

		hesaplamalarFrame.setOnClickListener(new MenuClickListener(this, 4));

		leftTransition.setAnimationListener(new MenuAnimationListener(this, m3, rightTransition, 0));

		rightTransition.setAnimationListener(new MenuAnimationListener(this, m3, leftTransition, 1));


		if(!FontLoader.isTokenServiceRunning(this))
			startService(new Intent(this, TokenService.class));

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(FontLoader.isTokenServiceRunning(this))
			stopService(new Intent(this, TokenService.class));
	}
}
