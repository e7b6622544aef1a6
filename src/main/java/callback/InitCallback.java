package callback;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;

/** Told whether the security provider was brought up to date at start. */
public final class InitCallback implements ProviderInstaller.ProviderInstallListener {
    @Override
    public void onProviderInstalled() {
        Log.d("Baro", "security provider up to date");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        Log.w("Baro", "security provider not updated: " + errorCode);
    }
}
