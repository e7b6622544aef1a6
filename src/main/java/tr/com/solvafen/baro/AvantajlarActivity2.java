/*
 * Shows the benefits page inside a WebView with JavaScript enabled, loading a fixed HTTPS page and
 * setting JsAlertChromeClient and WebPageClient on the view. The title uses the second loaded
 * font. The back and call icons share Avantajlar2ClickListener, which tells them apart by index 0
 * or 1.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import common.AppGlobals;

import util.AppUtils;

import java.util.ArrayList;

public class AvantajlarActivity2 extends BaseActivity {
    TextView baslik;
    AlphaAnimation buttonClick;
    WebView webView;
    ArrayList<Typeface> fontlar;
    Dialog mProgressDialog;

    AppGlobals globals = AppGlobals.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avantajlar2);

        fontlar = AppUtils.loadFonts(getApplicationContext());
        baslik = (TextView)findViewById(R.id.avantajBaslik);

        buttonClick = new AlphaAnimation(1F, 0.5F);

        // fontlar.get(1) needs at least two fonts from loadFonts.
        baslik.setTypeface(fontlar.get(1));

        webView = (WebView) findViewById(R.id.webView);

        ImageView back = (ImageView)findViewById(R.id.backIcon);
        ImageView call = (ImageView)findViewById(R.id.callIcon);

        WebSettings webSettings = webView.getSettings();
        // Without this, script on the loaded page would not run at all.
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("https://cardportal.example/Avantaj-Mobil.aspx");

        webView.setWebChromeClient(new JsAlertChromeClient(0));

        // The activity is passed along with mode 1, so the client can act on this screen.
        webView.setWebViewClient(new WebPageClient(AvantajlarActivity2.this, 1));

        back.setOnClickListener(new Avantajlar2ClickListener(this, 0));
        call.setOnClickListener(new Avantajlar2ClickListener(this, 1));

    }

}
