/*
 * Opens one of four fixed web addresses for DeeplinkActivity through ACTION_VIEW intents, picked
 * by mode 0 to 3; any other mode opens the same address as mode 3.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {

    public final int mode;

    public final DeeplinkActivity activity;
    public LinkClickListener(DeeplinkActivity activity, int mode){
        this.mode=mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(mode){
            case 0:
                // An https URI normally resolves to a browser, but startActivity throws
                // ActivityNotFoundException if nothing on the device can handle it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://param.com.tr/")));
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kurumsal.param.com.tr/")));
                return;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://etahsilat.param.com.tr/")));
                return;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://4x86.adj.st/inapp_profil?adj_t=19cb051h")));
                return;
            default:
                // Values outside 0 to 3 fall back to mode 3's address instead of doing nothing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://4x86.adj.st/inapp_profil?adj_t=19cb051h")));
        }
    }

}
