/*
 * Receipt screen. onCreate binds the text views, applies loaded typefaces, wires the back icon,
 * the call icon and the button with id dekontgonder to DekontClickListener instances, and then
 * starts a DekontLoadTask. alert_click opens a text-entry dialog whose send frame gets a
 * DekontSendClickListener holding the edit field. alert_click2 opens a second dialog and hands it
 * to a MenuNavigationTask one second later. Touches enforce an idle timeout. Back needs two
 * presses before the session is cleared and the home screen opens, and onRestart then reopens
 * MainActivity.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import common.AppGlobals;
import model.Balance;
import model.DekontData;
import webservice.ServiceClient;

public class DekontActivity extends BaseActivity {

    /**
     * Filled in onCreate; indexes 0, 2 and 4 are read, so the list must hold at least five
     * typefaces before alert_click runs.
     */
    ArrayList<Typeface> fontlar;
    public boolean isConnectionSuccess = false, isConnectionSuccess2 = false, isConnectionSuccess3 = false;
    TextView baslik, txt1, txt2, txt3, txt4, txt5, txt6, txt9, txt10, txt15, txt16;
    /**
     * Not reset anywhere in this class, so after the first press every later press leaves for the
     * home screen.
     */
    int backpress=0;
    DekontData dekont = null;
    Balance bakiye = null;
    /**
     * Set only by the second back press; onRestart reads it to decide whether to reopen
     * MainActivity.
     */
    boolean kapat=false;
    /**
     * Kept in a field, unlike the dialog in alert_click2, so it stays reachable after alert_click
     * returns.
     */
    Dialog listDialog;
    ServiceClient BaroKartServis;
    AppGlobals globals = AppGlobals.getInstance();
    String mailAdres = null;
    /**
     * Milliseconds since the epoch of the last counted touch; set in onCreate and on every down,
     * move or up event.
     */
    long lastTime;
    /**
     * Starts at 1; the re-arm branch in dispatchTouchEvent runs only while it is 0.
     */
    int sayac = 1;

    /**
     * Builds a new dialog on each call. The view lookups run after setContentView has inflated the
     * layout, and touches outside the dialog do not dismiss it.
     */
    public void alert_click() {

        listDialog = new Dialog(DekontActivity.this);
        listDialog.setTitle("");
        // Must be called before setContentView, because the window features are fixed once content
        // is added.
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(R.layout.dekontgonder);
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listDialog.setCanceledOnTouchOutside(false);
        listDialog.show();

        TextView txtdekont1 = (TextView) listDialog.findViewById(R.id.dekontGtxt1);
        TextView txtdekont2 = (TextView) listDialog.findViewById(R.id.dekontGtxt2);
        TextView txtdekont3 = (TextView) listDialog.findViewById(R.id.dekontGtxt3);
        TextView dekontGtxt4 = (TextView) listDialog.findViewById(R.id.dekontGtxt4);
        EditText dekontGtxtEdit = (EditText) listDialog.findViewById(R.id.dekontGEdit);

        Typeface font = fontlar.get(2);
        Typeface font4 = fontlar.get(4);
        Typeface font1 = fontlar.get(0);

        txtdekont1.setTypeface(font);
        txtdekont2.setTypeface(font4);
        txtdekont3.setTypeface(font);
        dekontGtxt4.setTypeface(font);

        dekontGtxtEdit.setTypeface(font1);

        FrameLayout dekonTİptal = (FrameLayout) listDialog.findViewById(R.id.dekontiptal);
        FrameLayout dekonTgonder = (FrameLayout) listDialog.findViewById(R.id.dekontgonder);

        dekonTİptal.setOnClickListener(new DekontClickListener(this, 2));
        // The send listener gets the edit field itself, so it can read whatever text is there at
        // tap time.
        dekonTgonder.setOnClickListener(new DekontSendClickListener(this, dekontGtxtEdit, 0));

    }

    /**
     * Shows a dialog with the dialog_animation window animation and a transparent background. One
     * second later, it posts a MenuNavigationTask that receives this activity and the dialog.
     */
    public void alert_click2() {

        final Dialog listDialog2 = new Dialog(DekontActivity.this);
        listDialog2.setTitle("");
        listDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog2.setContentView(R.layout.dekontgonder2);
        listDialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        listDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listDialog2.setCanceledOnTouchOutside(false);
        listDialog2.show();

        // A Handler created on the main thread, so the task runs on the UI thread.
        Handler dekonTİptal = new Handler();
        dekonTİptal.postDelayed(new MenuNavigationTask(1, DekontActivity.this, listDialog2), 1000);

    }

    @Override
    public void onBackPressed() {

        if (backpress >= 1) {

            kapat = true;
            // Clears the shared session before leaving, so returning to this screen does not reuse
            // it.
            globals.clearSession();

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Sends the user to the launcher without finishing this activity, which stays in the
            // task so that onRestart can react when it returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {

            Toast.makeText(this, "Uygulamadan çıkmak için bir kez daha geri tuşuna basınız.", Toast.LENGTH_SHORT).show();
            backpress++;

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only down, move and up count as activity; cancel and multi-touch pointer actions leave
        // lastTime unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {

            if (sayac == 0) {

                lastTime = new Date().getTime();
                sayac = 1;

            }

            // 180000 ms is 3 minutes. A touch after a longer pause clears the globals and opens
            // MainActivity once. The touch is still passed on below.
            if ((new Date()).getTime() - lastTime > 180000) {

                lastTime = new Date().getTime();
                globals.clearSession();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {

                // Every touch inside the window moves lastTime forward, so the timeout measures
                // time since the last touch, not since onCreate.
                lastTime = new Date().getTime();

            }

        }

        return super.dispatchTouchEvent(event);

    }

    /**
     * Uses the tr-TR currency format, with dot grouping and comma decimals, so 1234.5 becomes
     * 1.234,50 with the lira symbol. A new formatter is built on each call.
     */
    public String jeroensFormat(double d){

        NumberFormat numberFormatter = NumberFormat.getCurrencyInstance(new Locale("tr", "TR"));

        return numberFormatter.format(d);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dekont);
        fontlar = AppUtils.loadFonts(getApplicationContext());

        txt1 = (TextView) findViewById(R.id.dekonttxt1);
        txt2 = (TextView) findViewById(R.id.dekonttxt2);
        txt3 = (TextView) findViewById(R.id.dekonttxt3);
        txt4 = (TextView) findViewById(R.id.dekonttxt4);
        txt5 = (TextView) findViewById(R.id.dekonttxt5);
        txt6 = (TextView) findViewById(R.id.dekonttxt6);
        txt9 = (TextView) findViewById(R.id.dekonttxt9);
        txt10 = (TextView) findViewById(R.id.dekonttxt10);
        txt15 = (TextView) findViewById(R.id.dekonttxt15);
        txt16 = (TextView) findViewById(R.id.dekonttxt16);

        baslik = (TextView) findViewById(R.id.dekontBaslik);
        // Starts the idle clock; left at 0, the first touch would always be past the timeout.
        lastTime = new Date().getTime();

        Typeface font = fontlar.get(2);
        Typeface font1 = fontlar.get(0);

        baslik.setTypeface(font);
        txt2.setTypeface(font);
        txt4.setTypeface(font);
        txt6.setTypeface(font);
        txt10.setTypeface(font);
        txt16.setTypeface(font);

        txt1.setTypeface(font1);
        txt3.setTypeface(font1);
        txt5.setTypeface(font1);
        txt9.setTypeface(font1);
        txt15.setTypeface(font1);

        ImageView backIcon = findViewById(R.id.backIcon);
        ImageView callIcon = findViewById(R.id.callIcon);

        backIcon.setOnClickListener(new DekontClickListener(this, 0));
        callIcon.setOnClickListener(new DekontClickListener(this, 1));

        // Started only after every text view has been bound and given its typeface.
        new DekontLoadTask(DekontActivity.this, 1, 0).execute();

        Button dekonTgonder = (Button) findViewById(R.id.dekontgonder);
        dekonTgonder.setOnClickListener(new DekontClickListener(this, 3));

    }

    @Override
    public void onRestart() {

        super.onRestart();

        // kapat is true only after a second back press; CLEAR_TOP then closes any activities above
        // an existing MainActivity in the task.
        if(kapat){

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }

}
