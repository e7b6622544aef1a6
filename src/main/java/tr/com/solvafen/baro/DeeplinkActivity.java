/*
 * Sets up a screen of three buttons and two images, each wired to its own LinkClickListener. The
 * root view with id main gets padding equal to the system bar insets, so its content is laid out
 * clear of the status and navigation bars.
 */
package tr.com.solvafen.baro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public class DeeplinkActivity extends AppCompatActivity {

    Button btnParamCom, btnParamISube, btnETahsilat;
    ImageView ivAppStore, ivGooglePlay;

    /**
     * Has the shape of an insets-listener callback and delegates to applyPadding. It returns the
     * same insets object, so they are passed on rather than consumed.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat policy) {
        return applyPadding(view, policy);
    }

    // Sistem çubuklarının boyutu kadar iç boşluk verir
    private static WindowInsetsCompat applyPadding(View view, WindowInsetsCompat policy) {

        // systemBars() covers both status and navigation bars, so all four sides are padded. For
        // example, a 24 px status bar and a 48 px navigation bar give top padding 24 and bottom
        // padding 48.
        Insets statusBars = policy.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom);

        return policy;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // Replaces the default inset handling of the root view with id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new DeeplinkInsetsListener(0));

        btnParamCom = (Button)findViewById(R.id.btnParamCom);
        btnParamISube = (Button)findViewById(R.id.btnParamISube);
        btnETahsilat = (Button)findViewById(R.id.btnETahsilat);
        ivAppStore = (ImageView)findViewById(R.id.ivAppStore);
        ivGooglePlay = (ImageView)findViewById(R.id.ivGooglePlay);

        // Each listener receives this activity and a distinct index from 0 to 4: the buttons get 0
        // to 2 and the images get 3 and 4.
        btnParamCom.setOnClickListener(new LinkClickListener(this, 0));
        btnParamISube.setOnClickListener(new LinkClickListener(this, 1));
        btnETahsilat.setOnClickListener(new LinkClickListener(this, 2));
        ivAppStore.setOnClickListener(new LinkClickListener(this, 3));
        ivGooglePlay.setOnClickListener(new LinkClickListener(this, 4));

    }

}
