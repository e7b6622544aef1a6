/*
 * Shows a screen with one deep-link button and a back icon, each wired to a DeeplinkClickListener
 * told apart by index 0 or 1. It pads the root view so its content clears the system bars.
 */
package tr.com.solvafen.baro;

import androidx.core.view.ViewCompat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class HizliTLDeeplinkActivity extends AppCompatActivity {
    Button deeplinkButton;
    ImageView backbutton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hizli_tl_deeplink);
        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, HizliTLDeeplinkActivity::applyWindowInsets);
        deeplinkButton = (Button)findViewById(R.id.hizlideeplinkButton);
        backbutton = (ImageView)findViewById(R.id.backIcon);
        deeplinkButton.setOnClickListener(new DeeplinkClickListener(this, 0));
        backbutton.setOnClickListener(new DeeplinkClickListener(this, 1));
    }

    // Pads the view by the system bar insets
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // Padding is replaced rather than added to, so any padding set on R.id.main in the layout
        // is lost. For example, a 24 px status bar and a 48 px navigation bar give padding (0, 24,
        // 0, 48). Returning the insets unconsumed lets child views still receive them.
        Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(i.left, i.top, i.right, i.bottom);
        return insets;
    }
}
