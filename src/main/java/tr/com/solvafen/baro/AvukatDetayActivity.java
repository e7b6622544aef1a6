package tr.com.solvafen.baro;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import common.AppGlobals;
import model.AvukatDetayResult;
import webservice.ServiceClient;

/** A lawyer's detail, fetched by the identity number that the search list hands on. */
public class AvukatDetayActivity extends BaseActivity {
    String TCNo;
    AvukatDetayResult avukatDetay;
    public boolean isConnectionSuccess = false;
    ServiceClient BaroKartServis;
    ImageView avukatResim;
    TextView txt9, txt10, txt11, txt12, txt13, txt14, txt15, txt17, txt18;
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.5F);
    AppGlobals globals = AppGlobals.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avukat_detay);
        TCNo = getIntent().getStringExtra("TCNo");
        avukatResim = findViewById(R.id.avukatResim);
        txt9 = findViewById(R.id.txt9);
        txt10 = findViewById(R.id.txt10);
        txt11 = findViewById(R.id.txt11);
        txt12 = findViewById(R.id.txt12);
        txt13 = findViewById(R.id.txt13);
        txt14 = findViewById(R.id.txt14);
        txt15 = findViewById(R.id.txt15);
        txt17 = findViewById(R.id.txt17);
        txt18 = findViewById(R.id.txt18);
        findViewById(R.id.backIcon).setOnClickListener(new DetailClickListener(this, 0));
        findViewById(R.id.callIcon).setOnClickListener(new DetailClickListener(this, 1));
        txt11.setOnClickListener(new DetailClickListener(this, 2));
        txt13.setOnClickListener(new DetailClickListener(this, 3));
        new BaroBackgroundTask(this).execute();
    }
}
