/*
 * WebChromeClient whose JavaScript alert handling falls back to the platform default in every
 * mode, so mode has no effect on the result.
 */
package tr.com.solvafen.baro;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class JsAlertChromeClient extends WebChromeClient {

	public JsAlertChromeClient( int i) {
		this.mode = i;
	}
	public final int mode;
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		
		switch (mode) {
		case 0:
			return super.onJsAlert(view, url, message, result);
		default:
			return super.onJsAlert(view, url, message, result);

		}

	}

}
