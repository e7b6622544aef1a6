/*
 * Screen with four text fields and two radio buttons that choose between the strings "360" and
 * "365", stored in gun. The constructor sets the defaults (gun "360", counters 0) before onCreate
 * binds the views, typefaces and background, and wires five InterestClickListener instances with
 * indexes 0 to 4. onCreateDialog builds the date picker for id 0 from the date captured in
 * onCreate, using the shared reservationDate listener. Back needs two presses to reach the home
 * screen, and onRestart then reopens MainActivity.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import common.AppGlobals;
import common.MoneyFormatter;
import webservice.ServiceClient;

/**
 * Registers itself as the checked-change listener of both radio buttons.
 */
public class FaizHesapActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    ArrayList<Typeface> fontlar;
    AlphaAnimation buttonClick;
    boolean kapat;
    DatePickerDialog.OnDateSetListener reservationDate;
    EditText bas, bit, oran, tutar;
    RadioButton r1, r2;
    ServiceClient BaroKartServis;
    TextView baslik, hesap, rad1, rad2;
    String gun;
    /**
     * radioDizi and gunler are parallel: the button at index i selects the string at the same
     * index, so both arrays must keep the same length and order.
     */
    int[] radioDizi;
    String[] gunler;

    /**
     * currentMonth comes from Calendar.MONTH and is zero-based, which is the form DatePickerDialog
     * expects.
     */
    int backpress, currentDay, currentMonth, currentYear, deger;

    public boolean isConnectionSuccess;

    MoneyFormatter mny;
    AppGlobals globals;

    public FaizHesapActivity() {

        kapat = false;
        radioDizi = (new int[]{R.id.faizRadio1, R.id.faizRadio2});
        globals = AppGlobals.getInstance();
        gun = "360";
        gunler = (new String[]{"360", "365"});
        backpress = 0;
        // Created in the constructor with this activity, so it exists before any dialog is built.
        reservationDate = new DateSetListener(0, this);
        deger = 0;
        isConnectionSuccess = false;
        mny = null;

    }

    @Override
    public void onBackPressed() {

        // Unlike the receipt and payment screens, this path does not clear the session before
        // going home.
        if (backpress >= 1) {

            kapat = true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {

            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faiz_hesap);

        LinearLayout layout = findViewById(R.id.background);

        fontlar = AppUtils.loadFonts(getApplicationContext());

        final Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        tutar = (EditText) findViewById(R.id.faizTutar);
        bas = (EditText) findViewById(R.id.faizBas);
        bit = (EditText) findViewById(R.id.faizBit);
        oran = (EditText) findViewById(R.id.faizOran);

        buttonClick = new AlphaAnimation(1.0F, 0.5F);

        baslik = (TextView) findViewById(R.id.faizBaslik);
        rad1 = (TextView) findViewById(R.id.faizRadioY1);
        rad2 = (TextView) findViewById(R.id.faizRadioY2);
        hesap = (TextView) findViewById(R.id.faizHesapla);

        Typeface font = fontlar.get(2);
        Typeface font1 = fontlar.get(0);

        baslik.setTypeface(font);
        hesap.setTypeface(font);

        tutar.setTypeface(font1);
        rad1.setTypeface(font1);
        rad2.setTypeface(font1);
        bas.setTypeface(font1);
        bit.setTypeface(font1);
        oran.setTypeface(font1);

        r1 = (RadioButton) findViewById(R.id.faizRadio1);
        r2 = (RadioButton) findViewById(R.id.faizRadio2);
        // Both buttons report to onCheckedChanged, which unchecks whichever button was not tapped.
        r1.setOnCheckedChangeListener(this);
        r2.setOnCheckedChangeListener(this);

        Resources resource = getResources();
        // Decoded from the resource and set as the form background.
        layout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(resource, R.drawable.loginzemin)));

        ImageView backIcon = findViewById(R.id.backIcon);
        ImageView callIcon = findViewById(R.id.callIcon);

        backIcon.setOnClickListener(new InterestClickListener(this, 0));
        callIcon.setOnClickListener(new InterestClickListener(this, 1));

        bas.setOnClickListener(new InterestClickListener(this, 2));
        bit.setOnClickListener(new InterestClickListener(this, 3));

        FrameLayout lay = findViewById(R.id.frameLayout2);
        lay.setOnClickListener(new InterestClickListener(this, 4));

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the check event acts; the setChecked(false) calls below re-enter this method with
        // isChecked false and stop here.
        if (isChecked) {

            for (int i = 0; i < radioDizi.length; i++) {

                // For example, checking faizRadio2 unchecks faizRadio1 at i = 0 and sets gun to
                // gunler[1], "365".
                if (buttonView.getId() != radioDizi[i]) {

                    ((RadioButton) findViewById(radioDizi[i])).setChecked(false);

                } else {

                    gun = gunler[i];

                }

            }

        }

    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(int dialogo) {

        // Only id 0 is handled and any other id gets null. A dialog built here is kept by the
        // framework, so its initial date is the one captured in onCreate.
        switch (dialogo) {

            case 0:
                return new DatePickerDialog(this, reservationDate, currentYear, currentMonth, currentDay);

        }

        return null;

    }

    @Override
    public void onRestart() {

        super.onRestart();

        // Reopens MainActivity only when the second back press sent the user home.
        if(kapat){

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }

}
