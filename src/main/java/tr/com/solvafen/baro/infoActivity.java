package tr.com.solvafen.baro;

import util.AppUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import common.AppGlobals;
import tr.com.solvafen.baro.helper.JustifiedTextView;

public class infoActivity extends BaseActivity {
	ImageView turuncu, teknoform;
	AlphaAnimation buttonClick;
	TextView copy, baslik;
	ArrayList<Typeface> fontlar;
	/**
	 * Time of the last counted touch, in milliseconds since the epoch.
	 */
	long lastTime;
	/**
	 * Back presses so far; the first one only shows a warning toast.
	 */
	int backpress = 0;
	AppGlobals globals = AppGlobals.getInstance();
	/**
	 * Set when the user leaves by double back press, so that onRestart can redirect.
	 */
	boolean kapat = false;
	/**
	 * Starts at 1, so the reset in dispatchTouchEvent runs only if something sets it to 0.
	 */
	int sayac = 1;
	int syc = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only down, move and up events affect the idle timer; other actions pass straight
		// through.
		if (ev.getAction() == MotionEvent.ACTION_DOWN
				|| ev.getAction() == MotionEvent.ACTION_MOVE
				|| ev.getAction() == MotionEvent.ACTION_UP) {
			if (sayac == 0) {
				lastTime = (new Date()).getTime();
				sayac = 1;
			}

			// After three minutes without touch, return to the main screen
			if ((new Date()).getTime() - lastTime > 3 * 60 * 1000) {
				// Example: a touch 181000 ms after the last one exceeds 180000 ms, so the session
				// is cleared and MainActivity is started with CLEAR_TOP, which removes the
				// activities above it in the task.
				lastTime = (new Date()).getTime();
				globals.clearSession();
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {

				lastTime = (new Date()).getTime();
			}
		}
		// The event is always passed on, even after the redirect has been started.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		if (backpress < 1) {
			Toast.makeText(this,
					"Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.",
					Toast.LENGTH_SHORT).show();
			backpress++;
		} else {
			kapat = true;
			globals.clearSession();
			// Sending the user home does not finish this activity; kapat is what makes onRestart
			// redirect later.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		fontlar = AppUtils.loadFonts(getApplicationContext());
		turuncu = (ImageView) findViewById(R.id.infoturuncu);
		teknoform = (ImageView) findViewById(R.id.infoteknoform);
		copy = (TextView) findViewById(R.id.copy);
		baslik = (TextView) findViewById(R.id.infoBaslik);

		buttonClick = new AlphaAnimation(1F, 0.5F);

		baslik.setTypeface(fontlar.get(1));
		// The text uses br tags as paragraph breaks, and UTF-8 is set so the Turkish characters
		// display correctly.
		JustifiedTextView view = (JustifiedTextView) findViewById(R.id.webView);

		// Starts the idle timer at creation, so the first touch is measured from here.
		lastTime = (new Date()).getTime();

		view.getSettings().setDefaultTextEncodingName("utf-8");
		view.setText("Avukat Kimlik Kartı BaroKart™ özellikleri ile birlikte, BaroKart’ın kullanıldığı Barolar ile sisteme dahil olacak tüm barolarda kapı geçiş, otopark, sosyal tesis ve Avukat Odalarındaki ödeme noktalarında nakit taşımaksızın ve para üstü beklemeksizin ödeme yapma olanağı sağlayacaktır.<br/><br/>"
				+ "Sizler için özel olarak tasarlanmış olan BaroKart’ınıza dilediğiniz kadar kredi yüklemesi yaparak anlaşmalı giyim, akaryakıt, yiyecek/içecek satış merkezleri dahil diğer bir çok sektörde size özel ve ayrıcalıklı hizmet alımı, indirim ve ödeme imkanlarından faydalanabilirsiniz.<br/><br/>"
				+ "BaroKart, sahip olduğu fiziksel ve güvenlik özellikleri ile kişiye özel olup, taklit edilemez, kart sahibi dışında bir başkası tarafından kullanılamaz ve bir başkasına devredilemez."
				+ "<br/><br/>"
				+ "Yeni Avukat Kimlik Kartı sahibi Avukatlar kayıtlı oldukları baro dışında başka bir baroya gittiğinde, o baronun üyelerine sağladığı her türlü ayrıcalıktan da yararlanabileceklerdir.<br/><br/>"
				+ "Sağlık ve Sosyal hizmetler alanında yeni Avukat Kimlik Kartı kullanılarak Avukatların ihtiyaç duydukları anda ucuz, kolay, erişilebilir ve kaliteli hizmeti alabilmeleri mümkün olacaktır.");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.TRANSPARENT);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Display mdisp = getWindowManager().getDefaultDisplay();

		// Screen Size
		int width = mdisp.getWidth();
		int height = mdisp.getHeight();

		// Diagonal in inches from pixels divided by dpi. Example: 1080x1920 at 480 dpi gives 2.25
		// and 4, so the diagonal is the square root of 21.06, about 4.59, and the size is 14.
		double x = Math.pow(width / dm.xdpi, 2);
		double y = Math.pow(height / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		if (screenInches >= 4.5) {
			view.setTextSize(14);
		}
		// The second check overrides the first on screens of 7 inches or more; below 4.5 inches
		// the view keeps its default size.
		if (screenInches >= 7) {
			view.setTextSize(19);
		}

		turuncu.setOnClickListener(new InfoClickListener(this, 0));

		teknoform.setOnClickListener(new InfoClickListener(this, 1));

		// Get current Date Time
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String formattedDate = sdf.format(Calendar.getInstance().getTime());
		// If the version lookup fails, string concatenation adds the text null after the v.
		copy.setText("© " + formattedDate + " BaroKart - Her hakkı saklıdır. v"
				+ getSoftwareVersion());
		copy.setTypeface(fontlar.get(3));

		ImageView backIcon = (ImageView) findViewById(R.id.backIcon);
		ImageView phoneIcon = (ImageView) findViewById(R.id.callIcon);
		backIcon.setOnClickListener(new InfoClickListener(this, 2));
		phoneIcon.setOnClickListener(new InfoClickListener(this, 3));
	}

	/**
	 * Reads versionName of this app's own package, or returns null if the package is not found.
	 */
	private String getSoftwareVersion() {
		String result = "";
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			result = info.versionName;
			return result;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Only after leaving via the double back press does returning to the app reopen
		// MainActivity with CLEAR_TOP.
		if (kapat) {
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
}
