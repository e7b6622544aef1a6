/*
 * Runs the login screen. onCreate loads fonts, shrinks the layout on narrow displays and prefills
 * the card-number field from the "Kullanici" preferences, which hold either 16 plain characters or
 * an encoded form. It also hooks every button to a LoginButtonClickListener with an integer code
 * that the listener switches on. The activity records a push device token in AppGlobals when the
 * user opts in to OneSignal. For SMS verification, smsDialog shows a code entry box with a
 * three-minute countdown. startSmsRetriever then registers the SMS receiver and asks for user
 * consent, and onActivityResult takes a six-digit code from the consented message, fills it in and
 * starts LoginTask.
 */
package tr.com.solvafen.baro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.onesignal.OneSignal;
import com.onesignal.user.subscriptions.IPushSubscriptionObserver;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.AppGlobals;
import common.CircularCountdownView;
import handlers.IndexedRunnable;
import handlers.SmsVerificationReceiver;
import model.LoginResult;
import model.PersonInfo;
import util.AppUtils;
import webservice.ServiceClient;

public class LoginActivity extends BaseActivity implements IPushSubscriptionObserver {

    /**
     * Matches the literal file name passed to getSharedPreferences in onCreate, so both name one
     * preferences file.
     */
    private static final String PREFS_NAME = "Kullanici";
    EditText username, password,editKod;
    ServiceClient BaroKartServis;
    String message;
    TextView logintext, passwordtext,loginyazi,sosyaMedya;
    FrameLayout login,sifreUnut;
    int keyDel;
    LinearLayout ly1,dly1;
    FrameLayout ly2,dly2;
    LinearLayout sly2;
    Typeface font,font2,font3,font4,font5;
    ArrayList<Typeface> fontlar;
    ImageView logininfo;
    Dialog listDialog,bilgilendirme;
    public boolean isConnectionSuccess = false;
    AlphaAnimation buttonClick;
    LoginResult kisi=null;
    PersonInfo bilgi=null;
    AppGlobals globals;
    /**
     * alert_click reads indices 0-2 and 8-9 of this value, so it must hold at least ten characters
     * before that dialog opens; the empty default would make substring throw.
     */
    String telNo="";
    Timer zamanlayici;
    /**
     * The request code that onActivityResult checks; results that carry any other code fall
     * through the switch and are ignored.
     */
    private static final int SMS_CONSENT_REQUEST = 2;
    private SharedPreferences loginInf;
    SharedPreferences.Editor editor;
    CircularCountdownView circularCountdown;

    /**
     * Created with the activity, unregistered and set to null in onStop, and rebuilt by
     * startSmsRetriever when null, so the SMS step also works after a stop.
     */
    private BroadcastReceiver smsVerificationReceiver = new SmsVerificationReceiver(3, this);

    /**
     * Setup order matters: views are looked up before fonts and sizes are applied, and listeners
     * are attached last, once every field they may touch is assigned.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        LinearLayout layout = findViewById(R.id.background);

        fontlar =  AppUtils.loadFonts(getApplicationContext());
        globals = AppGlobals.get();
        ly1 = (LinearLayout) findViewById(R.id.sosyal);
        sly2 = (LinearLayout) findViewById(R.id.sosyal2);
        login = (FrameLayout) findViewById(R.id.login);
        sifreUnut=(FrameLayout) findViewById(R.id.sifreFrame);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        logintext = (TextView) findViewById(R.id.logintext);
        passwordtext = (TextView) findViewById(R.id.passwordtext);
        loginyazi=(TextView) findViewById(R.id.loginyazi);
        sosyaMedya=(TextView) findViewById(R.id.sosyalMedya);
        buttonClick = new AlphaAnimation(1f,0.5f);
        // fontlar must hold at least six entries, because indices 0, 2, 3, 4 and 5 are read.
        font=fontlar.get(2);
        font2=fontlar.get(3);
        font3=fontlar.get(4);
        font4=fontlar.get(0);
        font5=fontlar.get(5);
        loginyazi.setTypeface(font3);
        logintext.setTypeface(font);
        passwordtext.setTypeface(font2);
        username.setTypeface(font4);
        password.setTypeface(font4);
        sosyaMedya.setTypeface(font);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        Display display = getWindowManager().getDefaultDisplay();

        // getWidth returns raw pixels, so the 480 threshold is in pixels, not dp; a 480-pixel-wide
        // screen takes the compact branch whatever its density.
        int width = display.getWidth();
        int height = display.getHeight();

        if(width<=480){
            ly1.setVisibility(View.GONE);
            sly2.setVisibility(View.GONE);
            // applyDimension turns dp into pixels for the current density, e.g. 50 dp at density
            // 2.0 gives 100 pixels and 40 dp gives 80.
            int  heightDef = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            int heightDefS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

            login.getLayoutParams().height = heightDef;
            sifreUnut.getLayoutParams().height = heightDefS;
            loginyazi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        }

        // The editor is stored on the field here, so other code can write to this same file
        // through it.
        loginInf = getSharedPreferences("Kullanici", Context.MODE_PRIVATE);
        editor = loginInf.edit();

         // A stored value of exactly 16 characters is shown as a formatted card number directly;
         // any other non-empty value goes through the encoded path below.
         if(!loginInf.getString("BaroKartNo","").equals("")) {
             if(loginInf.getString("BaroKartNo","").length()==16) {
                 String baroKart = loginInf.getString("BaroKartNo", "");
                 baroKart = AppUtils.formatCardNumber(baroKart);
                 username.setText(baroKart);
             }

             else {
              // The stored value is Base64 with filler characters at positions 0, 8 and 14
              String baroKart   = loginInf.getString("BaroKartNo","");
              // Keeps characters 1-7, 9-13 and 15 onward and drops those at 0, 8 and 14; the
              // stored string must be at least 15 characters long, or substring throws.
              String baroKart1= baroKart.substring(1,8);
              String baroKart2= baroKart.substring(9,14);
              String baroKart3= baroKart.substring(15);

                 byte[] decoded = new byte[0];
                 // Newlines are removed and the ends trimmed before decoding; Base64.decode throws
                 // IllegalArgumentException on malformed input, and nothing here catches it.
                 decoded = Base64.decode((baroKart1+baroKart2+baroKart3).replaceAll("\n", "").trim(), Base64.DEFAULT);
                 String value = null;
                 try {
                     value = new String(decoded, "UTF-8");
                 } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                 }
                 baroKart=value.trim();
                 // The decoded text fills the field only if it is exactly 16 characters after
                 // trimming; otherwise the username field stays as the layout left it.
                 if(baroKart.length()==16){
                     baroKart = AppUtils.formatCardNumber(baroKart);
                     username.setText(baroKart);
                 }
             }
         }

        // Registered here and removed in onDestroy, so push changes reach this activity only while
        // it exists.
        OneSignal.getUser().getPushSubscription().addObserver(this);

        // Every LoginButtonClickListener gets this activity plus an integer code; the code alone
        // decides the action taken in that class.
        username.addTextChangedListener(new CardNumberTextWatcher(this));
        password.setOnKeyListener(new KeyPressListener(3,this));
        login.setOnClickListener(new LoginButtonClickListener(this,2));
        sifreUnut.setOnClickListener(new LoginButtonClickListener(this,1));
        ImageView facebook=(ImageView)findViewById(R.id.facebook);
        facebook.setOnClickListener(new LoginButtonClickListener(this,3));
        ImageView twitter=(ImageView)findViewById(R.id.twitter);
        twitter.setOnClickListener(new LoginButtonClickListener(this,4));
        ImageView infoIcon=(ImageView) findViewById(R.id.info);
        infoIcon.setOnClickListener(new LoginButtonClickListener(this,5));
        layout.setOnClickListener(new LoginButtonClickListener(this,7));

    }

    /**
     * Removing the observer releases OneSignal's reference to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // when the activity is destroyed, remove the observer
        OneSignal.getUser().getPushSubscription().removeObserver(this);
    }

    @Override
    public void onPushSubscriptionChange(PushSubscriptionChangedState stateChanges) {
        // called when a push subscription changes
        Log.i("OneSignal", "current subscription ID: " + stateChanges.getCurrent().getId());
        // The token is stored only on a change from not opted in to opted in; every other change
        // is only logged, which leaves globals.deviceToken as it was.
        if(!(stateChanges.getPrevious().getOptedIn())&& stateChanges.getCurrent().getOptedIn()){
            globals.deviceToken = stateChanges.getCurrent().getId();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check lets onStop run more than once; after the receiver is cleared,
        // startSmsRetriever builds a new one.
        if (smsVerificationReceiver != null) {
            try {
                unregisterReceiver(smsVerificationReceiver);
            } catch (IllegalArgumentException notRegistered) {
                // the SMS step was never reached
            }
            smsVerificationReceiver = null;
        }
    }


    /**
     * Shows the code-entry dialog and starts its countdown. It also assigns editKod, which
     * onActivityResult writes into, so this dialog must be open before an SMS consent result
     * arrives.
     */
    public void smsDialog(){
        bilgilendirme = new Dialog(LoginActivity.this);
        bilgilendirme.setTitle("");
        bilgilendirme.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bilgilendirme.setContentView(R.layout.sms_dialog);
        bilgilendirme.setCanceledOnTouchOutside(false);
        bilgilendirme.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog takes 85% of the activity window's width, e.g. a 1080-pixel decor view gives
        // 918 pixels; the height wraps its content.
        bilgilendirme.getWindow().setLayout((int) (getWindow().peekDecorView().getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        bilgilendirme.show();

        FrameLayout frameLayout =(FrameLayout)bilgilendirme.findViewById(R.id.layout_timer);
        Button bittButon = (Button) bilgilendirme.findViewById(R.id.btn_devam);
        TextView txtBilgi = (TextView) bilgilendirme.findViewById(R.id.txt_onay_bilgi);
        editKod =(EditText) bilgilendirme.findViewById(R.id.et_kod);
        circularCountdown = new CircularCountdownView(LoginActivity.this);
        frameLayout.addView(circularCountdown);
        circularCountdown.setVisibility(View.VISIBLE);
        // Three-minute countdown, started immediately
        circularCountdown.duration = 180000;
        // duration and startTime together define the countdown window; the view reads both when it
        // draws each tick.
        circularCountdown.startTime = System.currentTimeMillis();
        circularCountdown.handler = new Handler();
        circularCountdown.tickRunnable = new IndexedRunnable(16, circularCountdown);
        // The tick runnable is posted once here, on a Handler bound to the main looper; any
        // repeating is up to the runnable itself.
        circularCountdown.handler.post(circularCountdown.tickRunnable);
        bittButon.setOnClickListener(new LoginButtonClickListener(this,6));
        // The countdown gets its own listener object, separate from the button's code-6 handler.
        circularCountdown.setCustomObjectListener(new LoginSuccessListener(this));

        bilgilendirme.setOnDismissListener(new DialogDismissListener(1, this));
    }

    /**
     * getPackageInfo throws NameNotFoundException when the Facebook app is missing; the catch then
     * returns a browser intent for the web page.
     */
    public static Intent getOpenFacebookIntent(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0); // Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000001")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")); //catches and opens a url to the desired page
        }
    }

    /**
     * Same pattern as getOpenFacebookIntent: the app URI is used if the Twitter package is
     * installed, and the web URL otherwise.
     */
    public static Intent getOpenTwitterIntent(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0); // Checks if Twitter is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=10000001"));
           //Trys to make intent with Twitters's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplepage")); //catches and opens a url to the desired page
        }
    }

    /**
     * Does nothing if no view has focus, since there is then no window token to hide the keyboard
     * from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows the forgotten-password dialog at 80% of the window width with a masked phone number.
     * listDialog, dly1 and dly2 are stored on fields so the listeners attached here can reach them
     * later.
     */
    public void alert_click() {

        listDialog = new Dialog(LoginActivity.this);
        listDialog.setTitle("");
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(R.layout.sifremiunuttum);
        listDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
        listDialog.getWindow().setLayout((int) (getWindow().peekDecorView().getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        listDialog.setCanceledOnTouchOutside(false);
        listDialog.show();
        TextView sifreutxt1 = (TextView) listDialog.findViewById(R.id.sifreutxt1);
        TextView sifreutxt2 = (TextView) listDialog.findViewById(R.id.sifreutxt2);
        TextView sifreutxt3 = (TextView) listDialog.findViewById(R.id.sifreutxt3);
        TextView sifreutxt4 = (TextView) listDialog.findViewById(R.id.sifreutxt4);
        TextView sifreutxt5 = (TextView) listDialog.findViewById(R.id.sifreutxt5);
        dly1 =(LinearLayout) listDialog.findViewById(R.id.sifreLayout1);
        dly2 =(FrameLayout) listDialog.findViewById(R.id.sifreLayout2);
        // Shows the first three characters and characters 8-9 of telNo, e.g. "0123456789" gives
        // "(012) *** **89".
        sifreutxt2.setText(String.format("(%s) *** **%s",telNo.substring(0,3),telNo.substring(8,10)));

        // This local font shadows the font field, so the field keeps the value set in onCreate.
        Typeface font=fontlar.get(2);
        sifreutxt1.setTypeface(font);
        sifreutxt2.setTypeface(font);
        sifreutxt3.setTypeface(fontlar.get(4));
        sifreutxt4.setTypeface(font);
        sifreutxt5.setTypeface(font);

        FrameLayout message = (FrameLayout) listDialog.findViewById(R.id.sifreugonder);
        // Send and cancel buttons use codes 8 and 0 of the shared listener class.
        message.setOnClickListener(new LoginButtonClickListener(this, 8));
        FrameLayout vazgec = (FrameLayout) listDialog.findViewById(R.id.sifreuiptal);
        vazgec.setOnClickListener(new LoginButtonClickListener(this,0));

    }

    /**
     * Shows a transparent, untitled dialog and, one second later, runs MenuNavigationTask on the
     * main thread with that dialog, so the task can act on it.
     */
    public void alert_click2() {
        final Dialog dialogx = new Dialog(LoginActivity.this);
        dialogx.setTitle("");
        dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogx.setContentView(R.layout.dekontgonder2);
        dialogx.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialogx.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogx.setCanceledOnTouchOutside(false);
        dialogx.show();

        final Handler handler = new Handler();
        final MenuNavigationTask menuGec = new MenuNavigationTask(2,this,dialogx);
        handler.postDelayed(menuGec, 1000);


    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SMS consent request is handled; other request codes do nothing here beyond the
        // superclass call.
        switch (requestCode) {
            case SMS_CONSENT_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Get SMS message content
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Extract one-time code from the message
                    String smsCode = parseOneTimeCode(message);
                    editKod.setText(smsCode);
                    // parseOneTimeCode returns "" when no code is found, so login starts only when
                    // a full six-digit code was taken from the message.
                    if (editKod.getText().length() == 6) {
                        new LoginTask(LoginActivity.this, 0, 0).execute();
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    // Consent canceled, ask again
                    SmsRetriever.getClient(LoginActivity.this).startSmsUserConsent(null);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
  // Closes only this activity, without running the base back-press handling.
  finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    public String parseOneTimeCode(String message) {

        // Returns the first run of exactly six digits that stands alone as a word, e.g. "Kod:
        // 123456." gives "123456", while "1234567" has no match and gives "".
        Matcher code = Pattern.compile("\\b\\d{6}\\b").matcher(message);
        return code.find() ? code.group() : "";
    }

IntentFilter intentFilter;
    /**
     * Order: the receiver is registered for SMS_RETRIEVED_ACTION before consent is requested, so a
     * matching message cannot arrive while nothing is listening.
     */
    public void startSmsRetriever() {
        intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (smsVerificationReceiver == null) {
            smsVerificationReceiver = new SmsVerificationReceiver(3, this);
        }
        // RECEIVER_EXPORTED is needed because the broadcast comes from Play services, outside this
        // app's process.
        registerReceiver(smsVerificationReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        // A null sender means consent is requested for a message from any sender.
        SmsRetriever.getClient(this).startSmsUserConsent(null).addOnSuccessListener(new LoginSuccessListener(this));
    }

}
