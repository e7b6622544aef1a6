/*
 * Runs the lawyer search screen: it styles the form, hides the social rows on narrow displays, and
 * routes every tappable control to LawyerSearchClickListener with a code from 0 to 7. Two dialogs
 * are built on demand. dialog() lists bar names from baroIL.items for picking, and listele_click()
 * shows search results through MultiListAdapter. Both pass item taps to DialogItemClickListener,
 * told apart by mode 1 and mode 0. Social intents open the installed app when present and the
 * website otherwise.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import common.AppGlobals;

import common.MoneyFormatter;

import common.TypefaceArrayAdapter;

import model.AvukatListResult;

import model.BarListResult;

import model.BarListItem;

import util.AppUtils;

import java.util.ArrayList;

import webservice.ServiceClient;

public class AvukatAraActivity extends BaseActivity {
    LinearLayout back, sosyal1, sosyal2, baroLayout;
    AlphaAnimation buttonClick;
    TextView txt1, txt2, txt3, txt4, txt5, baro;
    EditText edit1, edit2, edit3;
    ServiceClient BaroKartServis;
    ArrayList<Typeface> fontlar;
    Dialog mProgressDialog;
    public boolean isConnectionSuccess = false;
    public boolean isConnectionSuccess2 = false;
    MoneyFormatter mny = new MoneyFormatter();
    boolean kapat = false;
    int backpress = 0;
    String baroSecim = "", baroSecim2 = "", AramaTip = "";
    AppGlobals globals = AppGlobals.getInstance();
    BarListResult baroIL = new BarListResult();
    AvukatListResult avukatList = new AvukatListResult();


    public void dialog() {
        final Dialog dialog = new Dialog(AvukatAraActivity.this);
        dialog.setTitle("");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ekledialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog size comes from the decor width: on a 1080 px window the dialog is 918 px
        // wide, and its height wraps the list.
        double width = (double) getWindow().peekDecorView().getWidth();
        dialog.getWindow().setLayout((int)(width * 0.85), LayoutParams.WRAP_CONTENT);

        dialog.show();

        ListView list1 = (ListView)dialog.findViewById(R.id.listView);

        ArrayList<BarListItem> items = baroIL.items;

        // Only the names are copied, into an array in the same order, so list position i matches
        // items.get(i).
        String[] baroList = new String[items.size()];
        for(int i = 0; i < items.size(); i++)
            baroList[i] = items.get(i).name;

        // Index 0 is the body font, the same one onCreate gives the input fields.
        Typeface font = fontlar.get(0);

        TypefaceArrayAdapter StableArrayAdapter = new TypefaceArrayAdapter(AvukatAraActivity.this, baroList, font);

        list1.setAdapter(StableArrayAdapter);
        // Mode 1 marks a tap on the bar picker, as opposed to mode 0 for the result list in
        // listele_click.
        list1.setOnItemClickListener(new DialogItemClickListener(this, dialog, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avukat_ara);

        fontlar = AppUtils.loadFonts(getApplicationContext());
        txt1 = (TextView)findViewById(R.id.avBaslik);
        txt2 = (TextView)findViewById(R.id.avBt1);
        txt3 = (TextView)findViewById(R.id.avBt2);
        txt4 = (TextView)findViewById(R.id.sosyalYazi);
        txt5 = (TextView)findViewById(R.id.avTxt1);
        baro = (TextView)findViewById(R.id.baro);
        buttonClick = new AlphaAnimation(1F, 0.5F);
        edit1 = (EditText)findViewById(R.id.avukatAdi);
        edit2 = (EditText)findViewById(R.id.avukatSoy);
        edit3 = (EditText)findViewById(R.id.baroSicil);
        back = (LinearLayout) findViewById(R.id.background);
        baroLayout = (LinearLayout) findViewById(R.id.baroLayout);
        sosyal1 = (LinearLayout)findViewById(R.id.sosyal1);
        sosyal2 = (LinearLayout)findViewById(R.id.sosyal2);

        // The screen needs at least three loaded fonts: index 1 for the title, index 2 for button
        // labels and social text, and index 0 for inputs and body text.
        Typeface font1 = fontlar.get(1);
        Typeface font2 = fontlar.get(2);
        Typeface font3 = fontlar.get(0);

        edit1.setTypeface(font3);
        edit2.setTypeface(font3);
        edit3.setTypeface(font3);

        txt1.setTypeface(font1);
        txt2.setTypeface(font2);
        txt3.setTypeface(font2);
        txt4.setTypeface(font2);
        txt5.setTypeface(font3);

        BitmapDrawable bitMap = new BitmapDrawable((BitmapFactory.decodeResource(getResources(), R.drawable.loginzemin)));
        back.setBackgroundDrawable(bitMap);

        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        // Widths are in pixels: a 480 px display hides both social rows, while a 481 px display
        // keeps them.
        if (width <= 480) {
            sosyal1.setVisibility(View.GONE);
            sosyal2.setVisibility(View.GONE);
        }

        ImageView back1 = (ImageView)findViewById(R.id.backIcon);
        ImageView carar1 = (ImageView)findViewById(R.id.callIcon);

        // Listener codes: 0 back, 1 call, 2 Facebook, 3 Twitter, 4 info, 5 bar picker row, 6
        // lawyer search, 7 intern search. A single listener class serves all of these controls.
        back1.setOnClickListener(new LawyerSearchClickListener(this, 0));
        carar1.setOnClickListener(new LawyerSearchClickListener(this, 1));

        ImageView fb = (ImageView)findViewById(R.id.facebook);
        ImageView w = (ImageView)findViewById(R.id.twitter);
        ImageView info = (ImageView)findViewById(R.id.info);

        fb.setOnClickListener(new LawyerSearchClickListener(this, 2));
        w.setOnClickListener(new LawyerSearchClickListener(this, 3));
        info.setOnClickListener(new LawyerSearchClickListener(this, 4));
        baroLayout.setOnClickListener(new LawyerSearchClickListener(this, 5));

        FrameLayout btn1 = (FrameLayout)findViewById(R.id.avukatAra);
        btn1.setOnClickListener(new LawyerSearchClickListener(this, 6));

        FrameLayout stajyer = (FrameLayout)findViewById(R.id.stajyerAra);
        stajyer.setOnClickListener(new LawyerSearchClickListener(this, 7));
    }

    public static Intent getOpenFacebookIntent(Context context) {
        // getPackageInfo throws when the package is not installed, so reaching the next line means
        // the app is present and its own URI scheme is used; any exception, not only a missing
        // package, leads to the web profile.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://profile/100000000001"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/cardportal"));
        }
    }

    public static Intent getOpenTwitterIntent(Context context) {
        // Same check as for the Facebook app: if the app is installed, its own URI scheme is used,
        // and any exception falls back to the web page.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.twitter.android", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?user_id=10000001"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/cardportal"));
        }
    }

    public void listele_click() {
        final Dialog dialog = new Dialog(AvukatAraActivity.this);
        dialog.setTitle("");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.avukatlistelayout);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);

        double width = (double) getWindow().peekDecorView().getWidth();
        // The dialog is 80% of the decor width, for example 864 px on a 1080 px window, and
        // outside taps do not close it, so it closes only through its close button or the back
        // key.
        dialog.getWindow().setLayout((int)(width * 0.8), LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        TextView adi = (TextView)dialog.findViewById(R.id.avYazi1);
        TextView soy = (TextView)dialog.findViewById(R.id.avYazi2);
        TextView tel = (TextView)dialog.findViewById(R.id.avYazi3);
        TextView gsm = (TextView)dialog.findViewById(R.id.avYazi4);
        // This local kapat is the dialog's close button and hides the boolean field of the same
        // name inside this method.
        FrameLayout kapat = (FrameLayout)dialog.findViewById(R.id.avListKapat);

        Typeface font = fontlar.get(2);

        adi.setTypeface(font);
        soy.setTypeface(font);
        tel.setTypeface(font);
        gsm.setTypeface(font);

        ListView list1 = (ListView)dialog.findViewById(R.id.avlistView);

        // The dialog is passed in so the close listener can act on this dialog.
        kapat.setOnClickListener(new DekontSendClickListener(this, dialog, 1));
        list1.setAdapter(new MultiListAdapter(this, AvukatAraActivity.this));
        // post runs the runnable later on the UI thread, after this method returns and the adapter
        // is attached.
        list1.post(new DeferredActionRunnable(0, this));
        list1.setOnItemClickListener(new DialogItemClickListener(this, dialog, 0));
    }

    @Override
    public void onBackPressed() {
        // This is the same two-press exit as on the benefits screen; backpress is never reset in
        // this class.
        if (backpress >= 1) {
            kapat = true;
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        } else {
            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // True only after a back press sent the user home; MainActivity is then brought back with
        // CLEAR_TOP.
        if (kapat) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
