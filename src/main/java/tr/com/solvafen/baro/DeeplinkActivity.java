package tr.com.solvafen.baro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import f0.c_2;
import m0.a2_2;
import m0.i0_2;

/**
 * Extends AppCompatActivity, not BaseActivity, so the root check does not run on this screen.
 */
public class DeeplinkActivity extends AppCompatActivity {

    Button btnParamCom, btnParamISube, btnETahsilat;
    ImageView ivAppStore, ivGooglePlay;

    public static a2_2 applyWindowInsets(View view, a2_2 policy) {
        return applyPadding(view, policy);
    }

    // Sistem çubuklarının boyutu kadar iç boşluk verir
    private static a2_2 applyPadding(View view, a2_2 policy) {

        c_2 statusBars = policy.a(7);
        view.setPadding(statusBars.a, statusBars.b, statusBars.c, statusBars.d);

        // Hands back the insets object it received; only the view's padding is changed.
        return policy;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        i0_2.u(findViewById(R.id.main), new DeeplinkInsetsListener(0));

        btnParamCom = (Button)findViewById(R.id.btnParamCom);
        btnParamISube = (Button)findViewById(R.id.btnParamISube);
        btnETahsilat = (Button)findViewById(R.id.btnETahsilat);
        ivAppStore = (ImageView)findViewById(R.id.ivAppStore);
        ivGooglePlay = (ImageView)findViewById(R.id.ivGooglePlay);

        // The second argument tells LinkClickListener which view fired. Keep codes 0 to 4 matched
        // to these views.
        btnParamCom.setOnClickListener(new LinkClickListener(this, 0));
        btnParamISube.setOnClickListener(new LinkClickListener(this, 1));
        btnETahsilat.setOnClickListener(new LinkClickListener(this, 2));
        ivAppStore.setOnClickListener(new LinkClickListener(this, 3));
        ivGooglePlay.setOnClickListener(new LinkClickListener(this, 4));

    }

}
