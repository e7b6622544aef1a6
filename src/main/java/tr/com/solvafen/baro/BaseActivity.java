/*
 * On creation, checks the device for signs of root and, if any are found, shows a long toast and
 * posts a DeferredActionRunnable, given the number 3 and this activity, to run one second later.
 * Subclasses inherit the check by calling super.onCreate.
 */
package tr.com.solvafen.baro;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class BaseActivity extends AppCompatActivity {

    /**
     * Tests run cheapest first and return at the first hit: build tags, then the fixed su paths,
     * then running which. Any exception or error while starting or reading the process counts as
     * not rooted.
     */
    private boolean isDeviceRooted(){

        // Aşağıdaki tüm bu testler bu bilgiye(root) erişmeye çalışıyor, birbirinin tamamlayıcısı
        String buildTags = Build.TAGS;
        // Build.TAGS is null-checked before the substring test; "test-keys" marks a build signed
        // with test keys rather than release keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        Process process = null;
        try {
            // which prints a path when su is found and nothing otherwise, so any first line of
            // output means found.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            // Runs on every path, including both returns inside the try, so the child process is
            // always destroyed.
            if (process != null) process.destroy();
        }

    }

    private void showRootWarningAndExit(){

        Toast.makeText(getApplicationContext(), "Uygulama güvenliğimiz gereği \"root\" yapılmış cihazlarda çalışmamaktadır!", Toast.LENGTH_LONG).show();
        // new Handler() binds to the calling thread's looper, the main thread during onCreate, so
        // the runnable runs there after the toast has been up for a second.
        new Handler().postDelayed(new DeferredActionRunnable(3, this), 1000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The check runs inside super.onCreate, so in subclasses it happens before they set their
        // own content view.
        if(isDeviceRooted()){

            showRootWarningAndExit();

        }

    }

}
