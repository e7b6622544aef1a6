/*
 * Runs a form screen with seven styled input fields. Two fields get spacing watchers and edit2
 * gets key and focus listeners, while the submit frame and every icon share HizliTlClickListener,
 * told apart by index 0 to 5. Static helpers build intents that open a social profile in its app
 * or fall back to a web page, and check whether a string is an integer. alert_click and
 * alert_click2 show custom dialogs whose buttons go to HizliTlDialogListener with indexes 0 to 2.
 * Back-key handling uses the same two-press exit and restart-to-MainActivity scheme as
 * HesaplamalarActivity.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import common.AppGlobals;
import common.MoneyFormatter;
import webservice.ServiceClient;

public class HizliTlActivity extends BaseActivity {
    /**
     * This counter is only ever incremented, so after the first press every later press takes the
     * exit path.
     */
    int backpress = 0;
    public boolean isConnectionSuccess = false;
    String savedValue1, savedValue2, pid="";
    MoneyFormatter mny = new MoneyFormatter();
    ServiceClient BaroKartServis;
    LinearLayout lySosyal, lySosyal2;
    TextView hizliBaslik, hizliTxt1, hizliTxt2, hizliTxt3, hizliTxt4;
    EditText edit1, edit2, edit3, edit4, edit5, edit6, edit7;
    ArrayList<Typeface> fontlar;
    FrameLayout yukle;
    AlphaAnimation buttonClick;
    public static final String FACEBOOK_URL = "https://www.facebook.com/examplecard";
    boolean kapat = false;
    int keyDel, keyDel2;
    AppGlobals globals = AppGlobals.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hizli_tl);
        LinearLayout ll = (LinearLayout)findViewById(R.id.background);
        fontlar = AppUtils.loadFonts(getApplicationContext());
        lySosyal = (LinearLayout) findViewById(R.id.hizliSosyal);
        lySosyal2 = (LinearLayout) findViewById(R.id.hizliSosyal2);
        hizliTxt1 = (TextView) findViewById(R.id.hizliTxt1);
        hizliTxt2 = (TextView) findViewById(R.id.hizliTxt2);
        hizliTxt3 = (TextView) findViewById(R.id.hizliTxt3);
        hizliTxt4 = (TextView) findViewById(R.id.hizliTxt4);
        hizliBaslik = (TextView) findViewById(R.id.hizliBaslik);
        edit1 = (EditText) findViewById(R.id.hizliEdit1);
        edit2 = (EditText) findViewById(R.id.hizliEdit2);
        edit3 = (EditText) findViewById(R.id.hizliEdit3);
        edit4 = (EditText) findViewById(R.id.hizliEdit4);
        edit5 = (EditText) findViewById(R.id.hizliEdit5);
        edit6 = (EditText) findViewById(R.id.hizliEdit6);
        edit7 = (EditText) findViewById(R.id.hizliEdit7);
        buttonClick = new AlphaAnimation(1F, 0.5F);
        // Fonts are assigned by role: index 1 for the title, 2 for the labels and 0 for the
        // inputs. The dialogs below also use index 4, so loadFonts must supply at least five
        // typefaces.
        Typeface til = fontlar.get(1);
        Typeface tiln = fontlar.get(2);
        Typeface utn = fontlar.get(0);
        edit1.setTypeface(utn);
        edit2.setTypeface(utn);
        edit3.setTypeface(utn);
        edit4.setTypeface(utn);
        edit5.setTypeface(utn);
        edit6.setTypeface(utn);
        edit7.setTypeface(utn);
        hizliBaslik.setTypeface(til);
        hizliTxt1.setTypeface(tiln);
        hizliTxt2.setTypeface(tiln);
        hizliTxt3.setTypeface(tiln);
        hizliTxt4.setTypeface(tiln);

        // The width is in pixels. Screens 480 px wide or narrower hide both social rows: a 480 px
        // screen hides them, while a 720 px screen keeps them.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        if(width <= 480){
            lySosyal.setVisibility(View.GONE);
            lySosyal2.setVisibility(View.GONE);
        }
        // globals is a shared singleton, so this "1.00" default is visible to every other user of
        // AppGlobals. It is applied only when no rate has been set yet.
        if (globals.rate == null){
            globals.rate="1.00";
        }
        // Only edit1 and edit4 get SpacedInputWatcher, with indexes 0 and 1 to tell them apart.
        // edit2 instead gets a key listener and a focus listener.
        edit1.addTextChangedListener(new SpacedInputWatcher(this,0));
        edit4.addTextChangedListener(new SpacedInputWatcher(this,1));
        edit2.setOnKeyListener(new KeyPressListener(2, this));
        edit2.setOnFocusChangeListener(new FocusAmountListener(0, this));
        ImageView backIcon = (ImageView)findViewById(R.id.backIcon);
        ImageView callIcon = (ImageView)findViewById(R.id.callIcon);
        backIcon.setOnClickListener(new HizliTlClickListener(this, 1));
        callIcon.setOnClickListener(new HizliTlClickListener(this, 2));
        ImageView facebook = (ImageView)findViewById(R.id.facebook);
        ImageView twitter = (ImageView)findViewById(R.id.twitter);
        ImageView info = (ImageView)findViewById(R.id.info);
        facebook.setOnClickListener(new HizliTlClickListener(this, 3));
        twitter.setOnClickListener(new HizliTlClickListener(this, 4));
        info.setOnClickListener(new HizliTlClickListener(this, 5));
        yukle = (FrameLayout) findViewById(R.id.yuklemeBut);
        // The submit frame takes index 0 and the five icons take 1 to 5, all on the same listener
        // class.
        yukle.setOnClickListener(new HizliTlClickListener(this, 0));
    }

    //Facebook için
    public static Intent getOpenFacebookIntent(Context context) {

        // When the app is not installed, getPackageInfo throws
        // PackageManager.NameNotFoundException, and the catch returns a browser intent for the web
        // profile instead. Any other exception falls back the same way. The caller must start the
        // returned intent.
        try {

            /* check if facebook is installed already*/

            context.getPackageManager()

                    .getPackageInfo("com.facebook.katana", 0);

            return new Intent(Intent.ACTION_VIEW,

                    Uri.parse("fb://profile/100000000001"));

        } catch (Exception e) {

            return new Intent(Intent.ACTION_VIEW,

                    Uri.parse(FACEBOOK_URL));

        }

    }

    //Twitter için
    public static Intent getOpenTwitterIntent(Context context) {

        // Follows the same pattern as getOpenFacebookIntent: the app URI is returned only when the
        // Twitter package is found, and the web URL otherwise.
        try {

            /* check if twitter is installed already*/

            context.getPackageManager()

                    .getPackageInfo("com.twitter.android", 0);

            return new Intent(Intent.ACTION_VIEW,

                    Uri.parse("twitter://user?user_id=10000001"));

        } catch (Exception e) {

            return new Intent(Intent.ACTION_VIEW,

                    Uri.parse("https://twitter.com/examplecard"));

        }

    }

    public static boolean isInteger( String input )
    {
        // For example, "42" and "-7" give true. "4.2", "", "3000000000" (beyond int range) and
        // null all give false, since parseInt throws NumberFormatException for each.
        try
        {
            Integer.parseInt( input );
            return true;
        }
        catch( NumberFormatException e )
        {
            return false;
        }
    }

    public void alert_click(String uyari){
        final Dialog dlg = new Dialog(HizliTlActivity.this);
        dlg.setTitle("");
        // requestWindowFeature must come before setContentView; reversing them throws
        // AndroidRuntimeException.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(R.layout.tl_limit_dialog);
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
        // The width is 80% of the activity's decor view, so 1080 px gives 864 px, and the height
        // wraps the content.
        dlg.getWindow().setLayout((int) (this.getWindow().peekDecorView().getWidth() * 0.80), LayoutParams.WRAP_CONTENT);
        // Tum ekranda disari tiklanmaya karsi
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        // Views are looked up on the dialog's own layout after show(). Only dlgyazi receives the
        // message, and the other three labels keep their layout text.
        TextView dlgbaslik = (TextView) dlg.findViewById(R.id.tlyukletxt1);
        TextView dlgyazi = (TextView) dlg.findViewById(R.id.tlyukletxt2);
        TextView dlganlasma = (TextView) dlg.findViewById(R.id.tlyukletxt3);
        TextView dlganlasma2 = (TextView) dlg.findViewById(R.id.tlyukletxt4);
        dlgyazi.setText(uyari);
        dlgbaslik.setTypeface(fontlar.get(2));
        dlgyazi.setTypeface(fontlar.get(4));
        dlganlasma.setTypeface(fontlar.get(2));
        dlganlasma2.setTypeface(fontlar.get(2));
        FrameLayout button1 = (FrameLayout)dlg.findViewById(R.id.tlyukleiptal);
        FrameLayout button2 = (FrameLayout)dlg.findViewById(R.id.tlyukledevam);
        // Both buttons receive the dialog itself, with indexes 0 and 1 separating them.
        button1.setOnClickListener(new HizliTlDialogListener(this, dlg, 0));
        button2.setOnClickListener(new HizliTlDialogListener(this, dlg, 1));
    }

    /**
     * Works like alert_click but uses the tl_yukle_dialog layout, three labels and a single button
     * that passes index 2.
     */
    public void alert_click2(String uyari){
        final Dialog dlg = new Dialog(HizliTlActivity.this);
        dlg.setTitle("");
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(R.layout.tl_yukle_dialog);
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
        dlg.getWindow().setLayout((int) (this.getWindow().peekDecorView().getWidth() * 0.80), LayoutParams.WRAP_CONTENT);
        // Tum ekranda disari tiklanmaya karsi
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        TextView dlgbaslik = (TextView) dlg.findViewById(R.id.tlyukletxt1);
        TextView dlgyazi = (TextView) dlg.findViewById(R.id.tlyukletxt2);
        TextView dlganlasma = (TextView) dlg.findViewById(R.id.tlyukletxt3);
        dlgyazi.setText(uyari);
        dlgbaslik.setTypeface(fontlar.get(2));
        dlgyazi.setTypeface(fontlar.get(4));
        dlganlasma.setTypeface(fontlar.get(2));
        FrameLayout button1 = (FrameLayout)dlg.findViewById(R.id.tlyukleiptal);
        button1.setOnClickListener(new HizliTlDialogListener(this, dlg, 2));
    }

    @Override
    public void onBackPressed() {

        // Second and later presses set kapat and open the home screen with NEW_TASK, which moves
        // the app to the background without finishing this activity.
        if (backpress>=1) {
            kapat=true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else{
            Toast.makeText(this,"Uygulamadan \u00e7\u0131kmak i\u00e7in bir kez daha geri tu\u015funa bas\u0131n\u0131z.", Toast.LENGTH_SHORT).show();
            backpress++;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // kapat is set only in onBackPressed, so returning after that exit starts MainActivity
        // with CLEAR_TOP, which removes activities above an existing MainActivity.
        if (kapat) {
            Intent myIntent = new Intent(getApplicationContext(),
                    MainActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }
    }
}
