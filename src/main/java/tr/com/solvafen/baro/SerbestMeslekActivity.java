/*
 * Shows a freelance receipt form with an amount field and four radio options. The options act as
 * one exclusive group through onCheckedChanged, which stores the code that belongs to the chosen
 * option in secim. Buttons use FreelanceClickListener codes 0, 1 and 2. The first back press shows
 * a toast, and the next sends the user to the home screen. Sending the user home sets kapat, so
 * onRestart then reopens MainActivity.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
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

import common.AppGlobals;
import common.MoneyFormatter;
import util.AppUtils;
import webservice.ServiceClient;

public class SerbestMeslekActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    EditText tutar;
    TextView baslik,rad1,rad2,rad3,rad4,hesap;
    ServiceClient BaroKartServis;
    RadioButton r1,r2,r3,r4;
    /**
     * radioDizi and secimDizi are parallel arrays: index i of one matches index i of the other, so
     * both must keep the same length and order.
     */
    int[] radioDizi={R.id.makbuzRadio1,R.id.makbuzRadio2,R.id.makbuzRadio3,R.id.makbuzRadio4};
    /**
     * "KSD", the first code, is the choice in effect before the user picks an option.
     */
    String secim="KSD",secimDizi[]={"KSD","KSH","KDSH","KHSD"};
    ArrayList<Typeface> fontlar;
    AlphaAnimation buttonClick;
    /**
     * The count is never reset, so after the first toast every later back press goes home.
     */
    int backpress = 0;
    public boolean isConnectionSuccess = false;
    MoneyFormatter mny = null;
    boolean kapat=false;
AppGlobals globals = AppGlobals.get();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serbest_meslek);
        LinearLayout layout = (LinearLayout) findViewById(R.id.background);
        fontlar =  AppUtils.loadFonts(getApplicationContext());
        buttonClick = new AlphaAnimation(1f,0.5f);
        tutar = (EditText) findViewById(R.id.makbuzTutar);
        baslik = (TextView) findViewById(R.id.makbuzBaslik);
        rad1 = (TextView) findViewById(R.id.makbuzRadioY1);
        rad2 = (TextView) findViewById(R.id.makbuzRadioY2);
        rad3 = (TextView) findViewById(R.id.makbuzRadioY3);
        rad4 = (TextView) findViewById(R.id.makbuzRadioY4);

        hesap=(TextView)findViewById(R.id.makbuzHesapla);
        r1 = (RadioButton) findViewById(R.id.makbuzRadio1);
        r2 = (RadioButton) findViewById(R.id.makbuzRadio2);
        r3 = (RadioButton) findViewById(R.id.makbuzRadio3);
        r4 = (RadioButton) findViewById(R.id.makbuzRadio4);
        Typeface font=fontlar.get(2);
        Typeface font2=fontlar.get(0);

        baslik.setTypeface(font);
        hesap.setTypeface(font);
        tutar.setTypeface(font2);
        rad1.setTypeface(font2);
        rad2.setTypeface(font2);
        rad3.setTypeface(font2);
        rad4.setTypeface(font2);
        r1.setOnCheckedChangeListener(this);
        r2.setOnCheckedChangeListener(this);
        r3.setOnCheckedChangeListener(this);
        r4.setOnCheckedChangeListener(this);
        // The background is decoded from a resource as a full bitmap and set on the root layout.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loginzemin);
        layout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        ImageView ben= findViewById(R.id.backIcon);
        ImageView arama =(ImageView) findViewById(R.id.callIcon);
        // Back icon, call icon and calculate frame use codes 0, 1 and 2 of the listener.
        ben.setOnClickListener(new FreelanceClickListener(this,0));

        arama.setOnClickListener(new FreelanceClickListener(this,1));
        FrameLayout makbuzhesapla = (FrameLayout) findViewById(R.id.frameLayout2);
        makbuzhesapla.setOnClickListener(new FreelanceClickListener(this,2));
    }

    @Override
    public void onBackPressed() {
        if (backpress >= 1) {
            kapat=true;
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);

        } else {
            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // Unchecking the other buttons fires this callback again with isChecked false, which is
        // ignored, so there is no loop. For example, checking the third button sets secim to
        // "KDSH" and unchecks the other three.
        if (isChecked){
            for (int i=0;i<radioDizi.length;i++){
                if (buttonView.getId()!=radioDizi[i])
                    ((RadioButton)findViewById(radioDizi[i])).setChecked(false);
                else
                    secim=secimDizi[i];
                    }
        }
    }

    @Override
    public void onRestart(){
        super.onRestart();
// kapat is set only when back sent the user home, so a normal restart leaves the screen as it is.
if(kapat) {
    Intent anaMenu = new Intent(SerbestMeslekActivity.this.getApplicationContext(), MainActivity.class);
    anaMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(anaMenu);
}
    }
}
