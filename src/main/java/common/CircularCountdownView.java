package common;

import android.content.Context;

/** The countdown ring as the SMS dialog places it. */
public final class CircularCountdownView extends CircularCountdown {
    public CircularCountdownView(Context context) {
        super(context);
    }
}
