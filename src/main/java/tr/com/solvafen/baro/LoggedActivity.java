/*
 * Screen for a signed-in session. It fills user details and four formatted amounts from the shared
 * AppGlobals singleton, sets fonts, binds menu, popup-close and social image clicks to listener
 * objects, and starts a background task. It also ends the session in three cases: a touch after
 * more than three minutes idle clears it and opens MainActivity, a restart while logged out opens
 * MainActivity and finishes, and a second back press with an empty fragment back stack clears it
 * and shows the home screen.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import common.AppGlobals;
import common.MoneyFormatter;
import webservice.ServiceClient;

public class LoggedActivity extends BaseActivity {
    /**
     * Only kullanici5, kullanici6 and kullanici8 and the even-numbered harcamabigi views get text
     * here. The other views in this list only get a typeface.
     */
    TextView kullanici1,kullanici2,kullanici3,kullanici4,kullanici5,kullanici6,kullanici7,kullanici8,menuyazi1,menuyazi2,menuyazi3,menuyazi4,menuyazi6,menuyazi7,harcamabigi1,harcamabigi2,harcamabigi3,harcamabigi4,harcamabigi5,harcamabigi6,harcamabigi7,harcamabigi8;
    AppGlobals globals = AppGlobals.getInstance();
    /**
     * Counts back presses made while the fragment back stack is empty. Once it reaches 1, the next
     * such press exits.
     */
    int backpress = 0;
    int oturumcount = 0;
    /**
     * Time in milliseconds of the last qualifying touch. dispatchTouchEvent compares it with the
     * current time to find idle time.
     */
    long lastTime;
    /**
     * Starts at 1. When it is 0, the next touch restarts the idle clock before the timeout check
     * and sets it back to 1.
     */
    int sayac = 1;
    ServiceClient BaroKartServis;
    LinearLayout back,loggedL1,loggedL3,kayanl,kayanBakiyeL;
    FrameLayout menu1,menu2,menu3,menu4,menu5,menu7;
    AlphaAnimation buttonClick ;
    ArrayList<Typeface> fontlar;
    public boolean isConnectionSuccess = false;
    ConstraintLayout popupLayout;
    ImageButton closebutton;
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate( Bundle savedInstanceState ) {


        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_logged );

        kullanici1 = (TextView) findViewById(R.id.kullanicibilgi1);
        kullanici2 = (TextView) findViewById(R.id.kullanicibilgi2);
        kullanici3 = (TextView) findViewById(R.id.kullanicibilgi3);
        kullanici4 = (TextView) findViewById(R.id.kullanicibilgi4);
        kullanici5 = (TextView) findViewById(R.id.kullanicibilgi5);
        kullanici6 = (TextView) findViewById(R.id.kullanicibilgi6);
        kullanici7 = (TextView) findViewById(R.id.kullanicibilgi7);
        kullanici8 = (TextView) findViewById(R.id.kullanicibilgi8);

        menuyazi1 = (TextView) findViewById(R.id.loggedMenuYazi1);
        menuyazi2 = (TextView) findViewById(R.id.loggedMenuYazi2);
        menuyazi3 = (TextView) findViewById(R.id.loggedMenuYazi3);
        menuyazi4 = (TextView) findViewById(R.id.loggedMenuYazi4);
        menuyazi6 = (TextView) findViewById(R.id.loggedMenuYazi6);
        menuyazi7 = (TextView) findViewById(R.id.loggedMenuYazi7);
        harcamabigi1 = (TextView) findViewById(R.id.harcamaBilgi1);
        harcamabigi2 = (TextView) findViewById(R.id.harcamaBilgi2);
        harcamabigi3 = (TextView) findViewById(R.id.harcamaBilgi3);
        harcamabigi4 = (TextView) findViewById(R.id.harcamaBilgi4);
        harcamabigi5 = (TextView) findViewById(R.id.harcamaBilgi5);
        harcamabigi6 = (TextView) findViewById(R.id.harcamaBilgi6);
        harcamabigi7 = (TextView) findViewById(R.id.harcamaBilgi7);
        harcamabigi8 = (TextView) findViewById(R.id.harcamaBilgi8);

        fontlar = AppUtils.loadFonts(getApplicationContext());
        buttonClick  = new  AlphaAnimation(1.0f ,0.5f );

        kullanici5.setText(globals.name);
        kullanici6.setText(globals.authToken);
        String lastLoginDate = globals.lastLoginDate;
        if(lastLoginDate != null) {
                // The "T" between date and time is swapped for a space so the pattern below can
                // match. The pattern also needs milliseconds and a numeric zone such as +0300. A
                // value without them throws ParseException.
                lastLoginDate =lastLoginDate.replace("T", " ");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
                String dateString = null;
                try {
                        Date convertedDate = sdf.parse( lastLoginDate );
                        dateString = new SimpleDateFormat("dd MMM yyyy HH:mm").format( convertedDate );
                } catch (ParseException e) {
                        e.printStackTrace();
                        // If parsing fails, the current device time is shown instead of the stored
                        // login time.
                        dateString = new SimpleDateFormat("dd MMM yyyy HH:mm").format(Calendar.getInstance().getTime());
                }

            // When lastLoginDate is null, kullanici8 keeps whatever text the layout gives it.
            kullanici8.setText(dateString);
        }

        // The four amounts are stored in globals as strings. Each one is parsed by AppUtils and
        // then passed to MoneyFormatter for display.
        harcamabigi2.setText( MoneyFormatter.format( AppUtils.parseAmount(globals.balance) ) );
        harcamabigi4.setText( MoneyFormatter.format( AppUtils.parseAmount(globals.spentAmount) ));
        harcamabigi6.setText( MoneyFormatter.format( AppUtils.parseAmount(globals.loadedAmount) ) );
        harcamabigi8.setText( MoneyFormatter.format( AppUtils.parseAmount(globals.earnedAmount) ) );

        // Indices 2, 0 and 4 are used, so loadFonts must return at least five typefaces. Otherwise
        // get throws IndexOutOfBoundsException.
        Typeface typeface1 = fontlar.get(2);
        Typeface typeface2 = fontlar.get(0);
        Typeface typeface3 = fontlar.get(4);

        kullanici1.setTypeface(typeface1);
        kullanici2.setTypeface(typeface2);
        kullanici3.setTypeface(typeface3);
        kullanici4.setTypeface(typeface1);
        kullanici5.setTypeface(typeface2);
        kullanici6.setTypeface(typeface3);
        kullanici7.setTypeface(typeface1);
        kullanici8.setTypeface(typeface3);

        menuyazi1.setTypeface(typeface1);
        menuyazi2.setTypeface(typeface1);
        menuyazi3.setTypeface(typeface1);
        menuyazi4.setTypeface(typeface1);
        menuyazi6.setTypeface(typeface1);
        menuyazi7.setTypeface(typeface1);

        harcamabigi1.setTypeface(typeface1);
        harcamabigi2.setTypeface(typeface1);
        harcamabigi3.setTypeface(typeface1);
        harcamabigi4.setTypeface(typeface1);
        harcamabigi5.setTypeface(typeface1);
        harcamabigi6.setTypeface(typeface1);
        harcamabigi7.setTypeface(typeface1);
        harcamabigi8.setTypeface(typeface1);

        back = (LinearLayout) findViewById(R.id.background);
        loggedL1 = (LinearLayout) findViewById(R.id.loggedL1);
        loggedL3 = (LinearLayout) findViewById(R.id.loggedL3);
        //menu
        menu1 = (FrameLayout) findViewById(R.id.loggedMenu1);
        menu2 = (FrameLayout) findViewById(R.id.loggedMenu2);
        menu3 = (FrameLayout) findViewById(R.id.loggedMenu3);
        menu4 = (FrameLayout) findViewById(R.id.loggedMenu4);
        menu5 = (FrameLayout) findViewById(R.id.loggedMenu5);
        menu7 = (FrameLayout) findViewById(R.id.loggedMenu7);

        popupLayout = (ConstraintLayout) findViewById(R.id.popupLayout);
        closebutton = (ImageButton) findViewById(R.id.close_button);
        // The idle clock starts when the activity is created, so the first touch is measured from
        // here.
        lastTime = new Date().getTime();



        FragmentManager fm = getFragmentManager();

        // MenuClickListener gets positions 0 to 4 plus the fragment manager.
        // LoggedMenuClickListener gets codes 0 to 5 spread across menu3, the popup close button
        // and the four social images. Each listener class decides what its code does.
        menu1.setOnClickListener(new MenuClickListener(this, fm, 0));
        menu2.setOnClickListener(new MenuClickListener(this, fm, 1));
        menu3.setOnClickListener(new LoggedMenuClickListener(this,2));
        menu4.setOnClickListener(new MenuClickListener(this, fm, 2));
        menu5.setOnClickListener(new MenuClickListener(this, fm, 3));
        closebutton.setOnClickListener(new LoggedMenuClickListener(this, 3));
        menu7.setOnClickListener(new MenuClickListener(this, fm, 4));

        ImageView sLINK1 = (ImageView) findViewById(R.id.loggedSosyali1);
        sLINK1.setOnClickListener(new LoggedMenuClickListener(this, 4));

        ImageView sLINK2 = (ImageView) findViewById(R.id.loggedSosyali2);
        sLINK2.setOnClickListener(new LoggedMenuClickListener(this, 5));

        ImageView sFACE = (ImageView) findViewById(R.id.loggedSosyali3);
        sFACE.setOnClickListener(new LoggedMenuClickListener(this,0));

        ImageView sTWEET = (ImageView) findViewById(R.id.loggedSosyali4);
        sTWEET.setOnClickListener(new LoggedMenuClickListener(this,1));

        // The task gets this activity as its argument and is started once per onCreate.
        BaroBackgroundTask BG = new BaroBackgroundTask(this);
        BG.execute();


    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The activity may come back to the front after the session has ended elsewhere. In that
        // case it opens MainActivity and finishes, so this screen leaves the back stack.
        if (!globals.loggedIn){
            Intent i=new Intent( getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    public static Intent getOpenFacebookIntent(Context context) {
        try {
            // getPackageInfo throws when the package is not installed. The catch then returns a
            // web URL, so a usable VIEW intent comes back either way. The caller must start it.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    public static Intent getOpenTwitterIntent(Context context) {
        try {
            // Same fallback as the Facebook intent: the app URI if the package exists, otherwise
            // the web page.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=00000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplepage"));
        }
    }

    public void alert_click(){

        // The dialog window is sized to 80% of this activity's decor view width and wraps its
        // height. For example, a 1000 px wide view gives 800 px.
        Dialog dialog=new Dialog(this);
        dialog.setTitle("");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
        dialog.getWindow().setLayout((int)((this.getWindow().peekDecorView().getWidth())*0.8), RadioGroup.LayoutParams.WRAP_CONTENT);
        // The content view is set before the findViewById calls below, since those look up views
        // inside R.layout.oturum.
        dialog.setContentView(R.layout.oturum);
        // Outside touches do not dismiss the dialog, so it closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView baslik1 = (TextView) dialog.findViewById(R.id.oturumtxt1);
        TextView baslik2 = (TextView) dialog.findViewById(R.id.oturumtxt2);
        TextView baslik3 = (TextView) dialog.findViewById(R.id.oturumtxt3);
        TextView baslik4 = (TextView) dialog.findViewById(R.id.oturumtxt4);

        Typeface typeface1 = fontlar.get(2);
        Typeface typeface3 = fontlar.get(4);

        baslik1.setTypeface(typeface1);
        baslik2.setTypeface(typeface3);
        baslik3.setTypeface(typeface1);
        baslik4.setTypeface(typeface1);


        // The oturumHayir view gets code 1 and the oturumEvet view gets code 0.
        // SessionEndClickListener acts on the code and receives the dialog so it can close it.
        FrameLayout yes = (FrameLayout) dialog.findViewById(R.id.oturumHayir);
        yes.setOnClickListener(new SessionEndClickListener(this, dialog, 1));
        FrameLayout no = (FrameLayout) dialog.findViewById(R.id.oturumEvet);
        no.setOnClickListener(new SessionEndClickListener(this, dialog, 0));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only down, move and up actions count as activity. Any other action type neither checks
        // nor resets the idle clock.
        if (ev.getAction() == MotionEvent.ACTION_DOWN ||ev.getAction() == MotionEvent.ACTION_MOVE||ev.getAction() == MotionEvent.ACTION_UP) {
            if (sayac == 0) {
                lastTime = new Date().getTime();
                sayac = 1;
            }
            long currentTime = new Date().getTime();
            // log out after three minutes without touch input
             if((currentTime - lastTime)>180000){
                    lastTime = currentTime;
                    globals.clearSession();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

            }else {

                // Each qualifying touch within the limit restarts the clock. Steady interaction
                // therefore keeps the session alive for any length of time.
                lastTime = new Date().getTime();

            }

        }
        // The event still goes to the normal dispatch in every case, including right after a
        // timeout.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // Fragments pushed on the back stack are popped first. Only with an empty stack do the
        // exit rules below apply.
        if(fm.getBackStackEntryCount() > 0) {

            fm.popBackStack();
        }else{
            // The first press only shows a toast asking for one more press and raises backpress to
            // 1. Every later press clears the session and launches the home screen as a new task.
            if(backpress>=1 ){
                globals.clearSession();
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
            }else {
                Toast.makeText(this,"Uygulamadan çıkmak için bir kez daha geri tuşuna basınız." ,Toast.LENGTH_SHORT).show();
                backpress++;
            }
        }
    }
}
