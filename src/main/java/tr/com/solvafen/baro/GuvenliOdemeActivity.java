/*
 * Payment screen. It loads a page in a JavaScript-enabled WebView, with the URL built from
 * AppGlobals.paymentData plus "&SID=" and paymentId, and starts a Timer that runs a
 * PaymentTimerTask at once and then every 3 seconds. A main-looper Handler is created alongside
 * the timer. Touches enforce a four-minute idle timeout. Back needs two presses before the session
 * is cleared and the home screen opens, and onRestart then reopens MainActivity.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import common.AppGlobals;
import webservice.ServiceClient;

public class GuvenliOdemeActivity extends BaseActivity{

    ServiceClient BaroKartServis;
    ArrayList<Typeface> fontlar;
    AlphaAnimation buttonClick;
    TextView baslik, yazi1, yazi2;
    Button tekrar;
    ImageView back;
    WebView webView;
    public boolean isConnectionSuccess;
    /**
     * A java.util.Timer runs its tasks on its own background thread, not the UI thread.
     */
    Timer zamanlayici;
    /**
     * Work posted to this handler runs on the main thread, whichever thread posts it.
     */
    Handler yardimci;
    boolean OdemeOnay;
    LinearLayout linearLayout, linearLayout2;
    int backpress, sayac;
    int timer, deger;
    AppGlobals globals;
    boolean kapat;
    long lastTime;

    public GuvenliOdemeActivity() {

        backpress = 0;
        timer = 0;
        deger = 0;
        isConnectionSuccess = false;
        OdemeOnay = true;
        globals = AppGlobals.getInstance();
        sayac = 1;
        kapat = false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guvenli_odeme);
        fontlar = AppUtils.loadFonts(getApplicationContext());

        lastTime = new Date().getTime();
        // This local refers to the same singleton as the field.
        AppGlobals globals = this.globals;
        String URL = globals.paymentData;
        String SID = globals.paymentId;

        baslik = (TextView) findViewById(R.id.baslik);
        yazi1 = (TextView) findViewById(R.id.yazi1);
        yazi2 = (TextView) findViewById(R.id.yazi2);

        tekrar = (Button) findViewById(R.id.tekrar);
        back = (ImageView) findViewById(R.id.backIcon);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);

        webView = (WebView) findViewById(R.id.webView);
        buttonClick = new AlphaAnimation(1.0F, 0.5F);

        Typeface font = fontlar.get(2);
        Typeface font1 = fontlar.get(0);

        baslik.setTypeface(font);
        tekrar.setTypeface(font);
        yazi1.setTypeface(font);
        yazi2.setTypeface(font1);

        // Set before loadUrl, so scripts on the first page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // paymentData must already carry a query string; for example, data ending in "?t=1" with
        // id "42" gives "...?t=1&SID=42".
        String Url = URL+"&SID="+SID;
        webView.loadUrl(Url);
        webView.setWebViewClient(new WebPageClient(GuvenliOdemeActivity.this,0));

        try {

            zamanlayici = new Timer();
            yardimci = new Handler(Looper.getMainLooper());
            // A delay of 0 and a period of 3000 ms give runs at 0 s, 3 s, 6 s and so on.
            // Fixed-rate scheduling adds catch-up runs after a delayed one to keep that schedule.
            zamanlayici.scheduleAtFixedRate(new PaymentTimerTask(GuvenliOdemeActivity.this), 0, 3000);

        } catch (Exception e) {

            // A failure while creating the timer or handler shows only a short toast; the rest of
            // onCreate still runs, without the timer task.
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

        }

        tekrar.setOnClickListener(new PaymentClickListener(GuvenliOdemeActivity.this, 1));
        back.setOnClickListener(new PaymentClickListener(GuvenliOdemeActivity.this, 0));

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {

            if (sayac == 0) {

                lastTime = new Date().getTime();
                sayac = 1;

            }

            // The same idle rule as the receipt screen, but with 240000 ms, which is four minutes.
            if ((new Date()).getTime() - lastTime > 240000) {

                lastTime = new Date().getTime();
                globals.clearSession();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {

                lastTime = new Date().getTime();

            }

        }

        return super.dispatchTouchEvent(event);

    }

    @Override
    public void onBackPressed() {

        if (backpress >= 1) {

            kapat = true;

            // Clears the shared session before going to the home screen.
            globals.clearSession();

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {

            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;

        }

    }

    @Override
    public void onRestart() {

        super.onRestart();

        // kapat is true only after a second back press; CLEAR_TOP closes any activities above an
        // existing MainActivity.
        if(kapat){

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }

}
