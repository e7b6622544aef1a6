package tr.com.solvafen.baro;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the pages of the payment (0) and advantages (1) screens inside their WebView. */
public final class WebPageClient extends WebViewClient {
    public final Activity activity;
    public final int kind;

    public WebPageClient(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
