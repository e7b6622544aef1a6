/*
 * Shows the launch screen, with slide animations on the logo. It asks Play services to update the
 * security provider in the background, then checks for a connected network. Offline, it shows a
 * toast and posts MainSlideRunnable code 1 after one second. Online, it either starts
 * BaroBackgroundTask directly (below API 23) or goes through a runtime-permission check first, and
 * posts MainSlideRunnable code 0 after 100 ms. Each slide animation gets its own
 * MainSlideAnimationListener code.
 */
package tr.com.solvafen.baro;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import callback.InitCallback;
import com.google.android.gms.security.ProviderInstaller;
import common.AppGlobals;
import model.AppInfo;
import webservice.ServiceClient;

public class MainActivity extends BaseActivity {
    ImageView giris;
    Animation slide_up, slide_down;
    ServiceClient BaroKartServis;
    AppInfo bilgi = null;
    public boolean isConnectionSuccess = false;
    AppGlobals globals = AppGlobals.get();
    int sayac = 0, sayac2 = 0;
    Handler handler = new Handler();
    /**
     * Despite its name, this request code is used for the permissions in diziP, which holds only
     * BLUETOOTH.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    String[] diziP = {Manifest.permission.BLUETOOTH};


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        giris = findViewById(R.id.girislogo);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Runs asynchronously, and InitCallback receives the outcome; the network check below does
        // not wait for it.
        ProviderInstaller.installIfNeededAsync(this, new InitCallback());

        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        // A network counts only if the active network exists, is available and is connected; with
        // no active network, getActiveNetworkInfo returns null and the first test fails.
        if (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected()) {
            isAvailable = true;
        }

        // No background task starts on the offline path; only the delayed code-1 runnable runs.
        if (!isAvailable) {
            Toast.makeText(getApplicationContext(), "İnternet bağlantınız bulunmamaktadır!", Toast.LENGTH_LONG).show();
            final Handler handler = new Handler();
            handler.postDelayed(new MainSlideRunnable(this, 1), 1000);
        } else {

            // Runtime permissions exist from API 23, so older devices skip the check and start the
            // task at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getPermissionToReadUserContacts();
            } else {
                new BaroBackgroundTask(this).execute();
            }

            final Handler handler = new Handler();
            // Code 0 runs 100 ms later whether or not the permission check has finished.
            handler.postDelayed(new MainSlideRunnable(this, 0), 100);


        }


        // Code 0 goes to slide_up and code 1 to slide_down; the listener switches on it when an
        // animation ends.
        slide_up.setAnimationListener(new MainSlideAnimationListener(this, 0));
        slide_down.setAnimationListener(new MainSlideAnimationListener(this, 1));


    }
    /**
     * Returns this app's versionName, or null if the package manager cannot find the app's own
     * package.
     */
    final String getSoftwareVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
    /**
     * Goes through diziP in order: a permission not yet granted is requested with code 1, and a
     * granted one starts BaroBackgroundTask. With one entry, at most one task starts per call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void getPermissionToReadUserContacts() {
        // Always check for permission (even if permission has already been granted)
        // since the user can revoke permissions at any time through Settings
            for (String aDiziP : diziP) {
                int isGrantd = checkSelfPermission(aDiziP);
                if (isGrantd != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(aDiziP);
                    requestPermissions(new String[]{aDiziP}, READ_CONTACTS_PERMISSIONS_REQUEST);
                } else {
                    new BaroBackgroundTask(this).execute();
                }
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case READ_CONTACTS_PERMISSIONS_REQUEST:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                } else {
// A denial or cancelled request (empty grantResults) asks again at once, so the user is asked
// again until the permission is granted.
getPermissionToReadUserContacts();
                    Toast.makeText(this, "Lütfen, gerekli izinleri veriniz!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
