package tr.com.solvafen.baro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import f0.c_2;
import m0.a2_2;

public class HizliTLDeeplinkActivity extends AppCompatActivity {
    Button deeplinkButton;
    ImageView backbutton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hizli_tl_deeplink);
        View mainView = findViewById(R.id.main);
        m0.i0_2.u(mainView, HizliTLDeeplinkActivity::applyWindowInsets);
        deeplinkButton = (Button)findViewById(R.id.hizlideeplinkButton);
        backbutton = (ImageView)findViewById(R.id.backIcon);
        deeplinkButton.setOnClickListener(new DeeplinkClickListener(this, 0));
        backbutton.setOnClickListener(new DeeplinkClickListener(this, 1));
    }

    // Pads the view by the system bar insets
    public static a2_2 applyWindowInsets(View v, a2_2 insets) {
        c_2 i = insets.a(7);
        v.setPadding(i.a, i.b, i.c, i.d);
        return insets;
    }
}
