/*
 * Result screen. It shows, in a WebView, an HTML string passed in the "sonuc" extra of the
 * launching Intent, sets the title in typeface index 1, and wires the back and call icons to
 * ResultClickListener indexes 0 and 1. The first back press shows a toast, and the second goes to
 * the home screen and sets kapat, so that onRestart reopens MainActivity. Unlike the receipt and
 * payment screens, it has no idle timeout and does not clear the session on exit.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import common.AppGlobals;

public class HesapSonucActivity extends BaseActivity {

    ArrayList<Typeface> fontlar;
    AlphaAnimation buttonClick;
    AppGlobals globals;
    boolean kapat;

    int backpress;

    public HesapSonucActivity() {

        globals = AppGlobals.getInstance();
        kapat = false;
        backpress = 0;

    }

    @Override
    public void onBackPressed() {

        if (backpress >= 1) {

            kapat = true;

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
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesap_sonuc);

        buttonClick = new AlphaAnimation(1.0F, 0.5F);
        fontlar = AppUtils.loadFonts(getApplicationContext());
        TextView txt = (TextView) findViewById(R.id.sonucBaslik);
        txt.setTypeface(fontlar.get(1));

        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with a "sonuc" string in them.
        String sonuc = extras.getString("sonuc");

        WebView webView = (WebView) findViewById(R.id.sonucWebView);

        // A null base URL gives the page an about:blank origin, so relative links and resource
        // paths inside the HTML do not resolve.
        webView.loadDataWithBaseURL(null, sonuc, "text/html", "UTF-8", null);

        ImageView backIcon = findViewById(R.id.backIcon);
        ImageView callIcon = findViewById(R.id.callIcon);

        backIcon.setOnClickListener(new ResultClickListener(this, 0));
        callIcon.setOnClickListener(new ResultClickListener(this, 1));

    }

    @Override
    public void onRestart() {

        super.onRestart();

        // Runs only after the second back press; CLEAR_TOP brings an existing MainActivity forward
        // and closes the activities above it.
        if(kapat){

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }

}
