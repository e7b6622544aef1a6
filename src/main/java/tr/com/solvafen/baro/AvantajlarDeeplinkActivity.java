/*
 * Displays a screen with a deeplink button and a back icon, both routed to
 * AvantajlarDeeplinkClickListener with index 0 for the button and 1 for the back icon. Unlike the
 * other screens, it extends AppCompatActivity directly.
 */
package tr.com.solvafen.baro;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class AvantajlarDeeplinkActivity extends AppCompatActivity {

    Button deeplinkButton;
    ImageView backbutton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avantajlar_deeplink);

        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // The padding equals the system bar sizes so content stays clear of the status and
            // navigation bars; the insets are returned unconsumed so child views still receive
            // them.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        deeplinkButton = (Button) findViewById(R.id.avantajdeeplinkButton);
        backbutton = (ImageView)findViewById(R.id.backIcon);

        deeplinkButton.setOnClickListener(new AvantajlarDeeplinkClickListener(this, 0));
        backbutton.setOnClickListener(new AvantajlarDeeplinkClickListener(this, 1));
    }
}
