/*
 * Shows the benefits screen: it styles the title, wires the back and call icons to
 * AvantajlarClickListener, and starts BaroBackgroundTask. Back is handled as a two-press exit. The
 * first press shows a toast, and later presses send the user to the home screen and set kapat.
 * When the activity is restarted with kapat set, it relaunches MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import common.AppGlobals;

import indicator.PageIndicator;

import model.AvantajListResult;

import util.AppUtils;

import java.util.ArrayList;
import java.util.Timer;

import tr.com.solvafen.baro.ImageSlide.utils.CirclePageIndicator;

import webservice.ServiceClient;

public class AvantajlarActivity extends BaseActivity {
    Handler yardimci; Timer zamanlayici;
    AlphaAnimation buttonClick;
    TextView baslik;
    ViewPager viewPager;
    PageIndicator mIndicator;
    int count = 0;
    ArrayList<Typeface> fontlar;

    /**
     * Counts back presses; it is only ever incremented, so after the first press every back press
     * goes to the home screen.
     */
    int backpress = 0;
    ServiceClient BaroKartServis;
    AvantajListResult AvantajListe = null;
    public boolean isConnectionSuccess = false;
    /**
     * Set when the user left through the home screen and read in onRestart.
     */
    boolean kapat = false;
    AppGlobals globals = AppGlobals.getInstance();

    @Override
    public void onBackPressed() {
        if (backpress >= 1) {
            kapat = true;
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        } else {
            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avantajlar);

        LinearLayout back = (LinearLayout) findViewById(R.id.background);

        fontlar = AppUtils.loadFonts(getApplicationContext());
        baslik = (TextView)findViewById(R.id.avantajBaslik);

        buttonClick = new AlphaAnimation(1F, 0.5F);

        // Index 1 of the loaded fonts is used for the title, so loadFonts must return at least two
        // fonts.
        baslik.setTypeface(fontlar.get(1));

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The view is cast to CirclePageIndicator but held through the PageIndicator type.
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        ImageView back1 = (ImageView)findViewById(R.id.backIcon);
        ImageView carar1 = (ImageView)findViewById(R.id.callIcon);

        // The integer tells the shared listener which icon was tapped: 0 for the back icon, 1 for
        // the call icon.
        back1.setOnClickListener(new AvantajlarClickListener(0, this));
        carar1.setOnClickListener(new AvantajlarClickListener(1, this));

        // Started last, after every view the activity holds has been looked up and assigned.
        new BaroBackgroundTask(AvantajlarActivity.this).execute();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (kapat) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the
            // user returns to it rather than to this screen.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

}
