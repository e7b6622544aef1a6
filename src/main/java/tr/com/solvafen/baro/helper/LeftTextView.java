/*
 * Shows left-aligned text in a WebView by filling an HTML template with a CSS rgba colour, a pixel
 * size and the text, then loading it as UTF-8 data. Each setter stores its value and calls render,
 * so every change reloads the whole page.
 */
package tr.com.solvafen.baro.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.util.Locale;

import tr.com.solvafen.baro.JsAlertChromeClient;

public class LeftTextView extends WebView {

    public final String htmlTemplate = "<html><body style='text-align:left;color:rgba(%s);font-weight: light; font-size:%dpx;margin: 0px 0px 0px 0px;'><font face=\"times new roman\">%s</font></body></html>";
    /**
     * Defaults to opaque black, because CSS clamps the alpha of 255 to 1.
     */
    public String textColor = "0,0,0,255";
    public int textSize = 12;
    public String text = "";
    public int backgroundColor = 0;

    public LeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWebChromeClient(new JsAlertChromeClient(2));
    }

    public final void render(){
        getSettings().setDefaultTextEncodingName("utf-8");
        String raw = String.format(htmlTemplate, textColor, textSize, text);
        loadData(raw, "text/html; charset=utf-8", null);
        // Calls the WebView setter directly, since the override below would call render again and
        // recurse.
        super.setBackgroundColor(backgroundColor);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setText(String text) {
        this.text = text;
        render();
    }

    public void setTextColor(int color) {
        // ARGB as eight hex digits, alpha first
        String hex = String.format("%08x", color);
        // For example, 0x80FF0000 gives "80ff0000", which is alpha 128, red 255, green 0 and blue
        // 0, so textColor becomes "255,0,0,0.502".
        int alpha = Integer.parseInt(hex.substring(0, 2), 16);
        int red   = Integer.parseInt(hex.substring(2, 4), 16);
        int green = Integer.parseInt(hex.substring(4, 6), 16);
        int blue  = Integer.parseInt(hex.substring(6, 8), 16);
        // Locale.US keeps the decimal point a dot, because a comma would split the rgba list.
        textColor = String.format(Locale.US, "%d,%d,%d,%.3f", red, green, blue, alpha / 255f);
        render();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        render();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        render();
    }
}
