// Stand-in for androidx.appcompat's AppCompatActivity (an AAR that Maven can't put on the class
// path): the platform Activity, which has every member this app calls.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
