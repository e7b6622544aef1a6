package tr.com.solvafen.baro.helper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Started with the menu: asks TokenReceiver to fetch the push token for device registration. */
public class TokenService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendBroadcast(new Intent(this, TokenReceiver.class));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
