/*
 * Forwards window-inset callbacks to one of two activities' static applyWindowInsets methods,
 * chosen by the mode fixed at construction, and returns whatever that method returns.
 */
package tr.com.solvafen.baro;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DeeplinkInsetsListener implements OnApplyWindowInsetsListener {

    public final int mode;

    public DeeplinkInsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Mode 0 goes to DeeplinkActivity; every other value, not only 1, goes to
        // HizliTLDeeplinkActivity.
        switch (this.mode){
            case 0: {
                return DeeplinkActivity.applyWindowInsets(view, windowInsets);
            }
            default: {
                return HizliTLDeeplinkActivity.applyWindowInsets(view, windowInsets);
            }
        }
    }

}
