package tr.com.solvafen.baro.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Shows an HTML text block justified, as the info screen sets it. */
public class JustifiedTextView extends WebView {
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int textColor = 0xFF000000;
    private int textSize = 14;
    private String text = "";

    public void setTextColor(int color) {
        this.textColor = color;
        setText(text);
    }

    public void setTextSize(int size) {
        this.textSize = size;
        setText(text);
    }

    /** Shown again when the colour or size changes after it. */
    public void setText(String html) {
        this.text = html;
        String style = String.format("text-align:justify;color:#%06X;font-size:%dpx", textColor & 0xFFFFFF, textSize);
        loadDataWithBaseURL(null, "<html><body style=\"" + style + "\">" + html + "</body></html>", "text/html", "utf-8", null);
    }
}
