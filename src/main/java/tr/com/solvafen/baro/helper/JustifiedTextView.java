package tr.com.solvafen.baro.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Shows an HTML text block justified, as the info screen sets it. */
public class JustifiedTextView extends WebView {
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String html) {
        loadDataWithBaseURL(null, "<html><body style=\"text-align:justify\">" + html + "</body></html>", "text/html", "utf-8", null);
    }
}
