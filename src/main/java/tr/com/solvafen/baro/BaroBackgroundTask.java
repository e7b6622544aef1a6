/*
 * Runs the network calls for ten screens as one AsyncTask, choosing the screen by the integer
 * kind. The screens are kinds 0 to 8 in constructor order, and any other value means the invoice
 * fragment. onPreExecute shows a modal loading dialog for most kinds. doInBackground builds a
 * fresh ServiceClient on the owner, calls the service, parses the reply and writes the outcome and
 * a connection flag onto the owner. onPostExecute then reads those owner fields to fill views,
 * show toasts, open another activity or post follow-up work. Every phase casts owner to the class
 * implied by kind, so the two must always agree.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.AvantajPagerAdapter;
import common.AppGlobals;
import parser.AvukatJsonParser;
import logging.ErrorLogger;
import model.AccountStatement;
import model.AvantajListResult;
import model.AvukatDetayResult;
import model.AvukatListResult;
import model.BarListResult;
import model.InvoiceInfo;
import model.KartListResult;
import model.LoginResult;
import pager.PagerTransformer;
import parser.BaroJsonParser;
import util.AppUtils;
import webservice.ServiceClient;
import webservice.ServiceRequest;

/**
 * Raw AsyncTask, so parameters and results are plain Objects. Each switch casts res or owner
 * fields back to the type its kind produces.
 */
public final class BaroBackgroundTask extends AsyncTask {

    /**
     * Selects the branch in every switch: 0 AvantajlarActivity, 1 AvukatAraActivity, 2
     * AvukatDetayActivity, 3 GuvenliOdemeActivity, 4 LoggedActivity, 5 LoginActivity, 6
     * MainActivity, 7 CubbeFragment, 8 AccountFragment, and any other value FaturaFragment. It is
     * public and not final, so changing it without a matching owner makes the casts throw
     * ClassCastException.
     */
    public int kind;
    /**
     * Screen whose fields each phase reads and writes. The background call leaves its flag and
     * parsed data here for onPostExecute to pick up.
     */
    public final Object owner;
    // Holds the progress dialog for screens that show one, otherwise the raw service response.
    public Object result;

    /**
     * Leaves result null. The kinds that later dismiss result as a Dialog create it in
     * onPreExecute before any read.
     */
    public BaroBackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public BaroBackgroundTask(AvantajlarActivity avantaj) {
        this(0, avantaj);
    }

    public BaroBackgroundTask(AvukatAraActivity avukatAra) {
        this(1, avukatAra);
    }

    public BaroBackgroundTask(AvukatDetayActivity activity) {
        this(2, activity);
    }

    /**
     * Used by the LoggedActivity and MainActivity constructors (kinds 4 and 6). These show no
     * dialog, so result starts as an empty string until a successful call replaces it with the raw
     * reply.
     */
    public BaroBackgroundTask(BaseActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.result = "";
    }

    public BaroBackgroundTask(GuvenliOdemeActivity activity) {
        this(3, activity);
    }

    public BaroBackgroundTask(LoggedActivity activity) {
        this(activity, 4);
    }

    public BaroBackgroundTask(LoginActivity activity) {
        this(5, activity);
    }

    public BaroBackgroundTask(MainActivity activity) {
        this(activity, 6);
    }

    public BaroBackgroundTask(CubbeFragment fragment) {
        this(7, fragment);
    }

    public BaroBackgroundTask(AccountFragment fragment) {
        this(8, fragment);
    }

    public BaroBackgroundTask(FaturaFragment fragment) {
        this(9, fragment);
    }

    /**
     * Maps kind to the helpers that return one raw string: 3 runs the payment query, 4 runs device
     * registration, and 6 and every other value run the version check. The version check casts
     * owner to MainActivity, so it fails with a ClassCastException for any other owner type.
     */
    public final String requestData() {
        switch (kind) {
            default:
                return requestCheckVersion();
            case 3:
                return requestQueryPayment();
            case 4:
                return requestRegisterDevice();
            case 6:
                return requestCheckVersion();
        }
    }

    /**
     * Sets the flag to true before the call and to false only in the catch. The flag therefore
     * records whether the call threw, not what the reply said. On success the reply goes into
     * result and is returned; on failure null is returned.
     */
    private String requestCheckVersion() {
        try {
            MainActivity activity = (MainActivity) this.owner;
            String deviceId = AppUtils.getDeviceId(activity);
            activity.isConnectionSuccess = true;
            // Each run replaces the owner's client with a new one, so the owner always holds the
            // client of the latest request.
            activity.BaroKartServis = new ServiceClient();
            String res = activity.BaroKartServis.checkVersion(activity.getSoftwareVersion(), deviceId);
            this.result = res;
            return res;
        } catch (Exception e) {
            ((MainActivity) this.owner).isConnectionSuccess = false;
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Registers the device with the customer id, device id and token from the owner's globals. The
     * reply is stored in result, but kind 4's onPostExecute shows nothing to the user.
     */
    private String requestRegisterDevice() {
        try {
            LoggedActivity activity = (LoggedActivity) this.owner;
            activity.isConnectionSuccess = true;
            activity.BaroKartServis = new ServiceClient();
            String res = activity.BaroKartServis.registerDevice(activity.globals.customerId, activity.globals.deviceId, activity.globals.deviceToken);
            this.result = res;
            return res;
        } catch (Exception e) {
            ((LoggedActivity) this.owner).isConnectionSuccess = false;
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Queries the payment with globals.paymentId. onPostExecute for kind 3 splits the reply on '#'
     * into a status code, a message and, on completion, a receipt id.
     */
    private String requestQueryPayment() {
        try {
            GuvenliOdemeActivity activity = (GuvenliOdemeActivity) this.owner;
            activity.isConnectionSuccess = true;
            String paymentId = activity.globals.paymentId;
            activity.BaroKartServis = new ServiceClient();
            String res = activity.BaroKartServis.queryEtsPayment(paymentId);
            this.result = res;
            return res;
        } catch (Exception e) {
            ((GuvenliOdemeActivity) this.owner).isConnectionSuccess = false;
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Runs on a worker thread between onPreExecute and onPostExecute. Each branch stores its
     * parsed result on the owner as well as returning it, and several onPostExecute branches read
     * the owner field instead of res.
     */
    @Override
    public final Object doInBackground(Object[] voids) {
        switch (kind) {
            case 0:
                try {
                    AvantajlarActivity activity = (AvantajlarActivity) this.owner;
                    // Set before the call so that only a thrown exception can leave it false.
                    activity.isConnectionSuccess = true;
                    activity.BaroKartServis = new ServiceClient();
                    // The returned list is also kept on the owner. onPostExecute reads its items
                    // to decide between building the pager and showing a toast.
                    activity.AvantajListe = activity.BaroKartServis.getWebsiteContent();
                    return activity.AvantajListe;
                } catch (Exception e) {
                    ((AvantajlarActivity) this.owner).isConnectionSuccess = false;
                    ErrorLogger.log(e);
                    return null;
                }
            case 1:
                try {
                    AvukatAraActivity activity = (AvukatAraActivity) this.owner;
                    activity.isConnectionSuccess = true;
                    activity.BaroKartServis = new ServiceClient();
                    ServiceClient client = activity.BaroKartServis;
                    // Builds the request by hand instead of using a client method. The parameter
                    // lists are the client's own ArrayList references, not copies.
                    ServiceRequest request = client.request;
                    request.action = "Baro_Liste";
                    request.url = "https://service.example/Baro_Liste";
                    ArrayList paramNames = client.paramNames;
                    ArrayList paramValues = client.paramValues;
                    request.paramNames = paramNames;
                    request.paramValues = paramValues;
                    // The reply is JSON array text, which the next step wraps so the parser can
                    // read it.
                    String jsonData = request.call();
                    JSONObject jsonObject = null;
                    try {
                        // Wraps the array under a "data" key so the parser gets a JSONObject. For
                        // example, a reply of [{...},{...}] becomes {"data":[{...},{...}]}.
                        jsonObject = new JSONObject("{\"data\":" + jsonData + "}");
                    } catch (JSONException e) {
                        // A malformed reply is only printed. jsonObject stays null and the
                        // connection flag stays true.
                        e.printStackTrace();
                    }

                    try {
                        // If parsing throws JSONException, baroIL keeps its earlier value, null on
                        // the first run. onPostExecute treats a null list the same as a failed
                        // connection.
                        activity.baroIL = BaroJsonParser.parseBarList(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return activity.baroIL;
                } catch (Exception e) {
                    ((AvukatAraActivity) this.owner).isConnectionSuccess = false;
                    ErrorLogger.log(e);
                    return null;
                }
            case 2:
                try {
                    AvukatDetayActivity activity = (AvukatDetayActivity) this.owner;
                    activity.isConnectionSuccess = true;
                    activity.BaroKartServis = new ServiceClient();
                    // The detail reply is already a JSON object, so unlike kind 1 it is parsed
                    // without wrapping.
                    String jsonData = activity.BaroKartServis.getLawyerDetail(activity.TCNo);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        activity.avukatDetay = BaroJsonParser.parseAvukatDetail(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return activity.avukatDetay;
                } catch (Exception e) {
                    ((AvukatDetayActivity) this.owner).isConnectionSuccess = false;
                    ErrorLogger.log(e);
                    return null;
                }
            case 3:
                return requestQueryPayment();
            case 4:
                return requestRegisterDevice();
            case 5:
                try {
                    LoginActivity activity = (LoginActivity) this.owner;
                    activity.BaroKartServis = new ServiceClient();
                    activity.isConnectionSuccess = true;
                    // Spaces are removed from the login id before sending, so "12 34 56" becomes
                    // "123456". The password is sent exactly as typed.
                    String loginId = activity.username.getText().toString().replace(" ", "");
                    String password = activity.password.getText().toString();
                    activity.kisi = activity.BaroKartServis.login(loginId, password);
                    // Returns the login result only when appActive is non-empty. onPostExecute for
                    // kind 5 reads activity.kisi directly, so this null return does not decide
                    // which message is shown.
                    return activity.kisi != null && activity.kisi.appActive != null && !activity.kisi.appActive.equals("") ? activity.kisi : null;
                } catch (Exception e) {
                    ((LoginActivity) this.owner).isConnectionSuccess = false;
                    // Kinds 5 and 7 print the stack trace instead of passing the exception to
                    // ErrorLogger.
                    e.printStackTrace();
                    return null;
                }
            case 6:
                return requestCheckVersion();
            case 7:
                try {
                    CubbeFragment fragment = (CubbeFragment) this.owner;
                    // The cubbe fragment keeps its own connection flag, connected, instead of
                    // isConnectionSuccess.
                    fragment.connected = true;
                    String customerId = fragment.globals.customerId;
                    // The sub-user number and password come from the fragment's two EditTexts and
                    // are sent as typed.
                    String subUserNo = fragment.firstEdit.getText().toString();
                    String subUserPassword = fragment.secondEdit.getText().toString();
                    fragment.servis = new ServiceClient();
                    String res = fragment.servis.getRobeList(customerId, subUserNo, subUserPassword);
                    // Storing the raw reply in result is possible here because kind 7 keeps its
                    // dialog on fragment.dialog. Every other kind that shows a dialog holds it in
                    // result.
                    this.result = res;
                    // When the reply equals this fixed error string, parsing is skipped and
                    // cardList keeps whatever it held before. A null reply throws here instead,
                    // and the catch marks the fragment as not connected.
                    if (!res.equals("-2#Hata olu\u015ftu.")) {
                        JSONObject jsonObject = null;
                        try {
                            // Applies the same "data" wrapping as kind 1, reading the reply back
                            // from result.
                            jsonObject = new JSONObject("{\"data\":" + (String) this.result + "}");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            fragment.cardList = AvukatJsonParser.parseCardList(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    return fragment.cardList;
                } catch (Exception e) {
                    ((CubbeFragment) this.owner).connected = false;
                    e.printStackTrace();
                    return null;
                }
            case 8:
                try {
                    AccountFragment fragment = (AccountFragment) this.owner;
                    // flagged is this fragment's connection flag, set before the call and cleared
                    // only in the catch.
                    fragment.flagged = true;
                    String customerId = fragment.session.customerId;
                    fragment.service = new ServiceClient();
                    // Requests the statement for the period held in fragment.state. The value is
                    // cast to String, so any other type throws and the run counts as failed. The
                    // result is kept in payButtonView, which onPostExecute does not read; it uses
                    // res instead.
                    fragment.payButtonView = fragment.service.getAccountStatement(customerId, (String) fragment.state);
                    return (AccountStatement) fragment.payButtonView;
                } catch (Exception e) {
                    ((AccountFragment) this.owner).flagged = false;
                    ErrorLogger.log(e);
                    return null;
                }
            default:
                try {
                    FaturaFragment fragment = (FaturaFragment) this.owner;
                    // loaded plays the role of the connection flag for the invoice fragment.
                    fragment.loaded = true;
                    String customerId = fragment.globals.customerId;
                    fragment.cardService = new ServiceClient();
                    // The invoice info is kept on the fragment and returned. onPostExecute reads
                    // it back from res.
                    fragment.invoiceInfo = fragment.cardService.getInvoiceInfo(customerId);
                    return fragment.invoiceInfo;
                } catch (Exception e) {
                    ((FaturaFragment) this.owner).loaded = false;
                    ErrorLogger.log(e);
                    return null;
                }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned. popupText starts as the
     * connection-failure message; branches overwrite it before the shared toast when the failure
     * is about content rather than the connection.
     */
    @Override
    public final void onPostExecute(Object res) {
        String popupText = "Ba\u011flant\u0131 kurulamad\u0131, L\u00fctfen tekrar deneyin";
        switch (kind) {
            case 0:
                // The dialog is dismissed before the outcome is checked, so it closes on every
                // path.
                AvantajListResult result = (AvantajListResult) res;
                ((Dialog) this.result).dismiss();
                AvantajlarActivity activity = (AvantajlarActivity) this.owner;
                // On success a non-empty list builds the pager, and an empty list shows a toast
                // but keeps the screen open. A failed connection shows the default message and
                // closes the activity.
                if (activity.isConnectionSuccess) {
                    if (result.items.size() != 0) {
                        // The adapter gets fonts at positions 2 and 1 of fontlar and the whole
                        // list result.
                        AvantajPagerAdapter pagerAdapter = new AvantajPagerAdapter(activity, activity.fontlar.get(2), activity.fontlar.get(1), result);
                        activity.viewPager.setPageTransformer(false, new PagerTransformer(21));
                        activity.viewPager.setAdapter(pagerAdapter);
                        activity.viewPager.setCurrentItem(0);
                        // The indicator is bound last, once the pager already has its adapter and
                        // current page.
                        activity.mIndicator.setViewPager(activity.viewPager);
                        return;
                    }
                    Toast.makeText(activity.getApplicationContext(), "Avantajlar y\u00fcklenemedi!", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(activity.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            case 1:
                BarListResult barList = (BarListResult) res;
                ((Dialog) this.result).dismiss();
                AvukatAraActivity avukatAraActivity = (AvukatAraActivity) this.owner;
                // A null list is handled the same as a thrown exception: toast and finish.
                if (avukatAraActivity.isConnectionSuccess && barList != null) {
                    if (barList.items.size() > 0) {
                        // A non-empty list opens the owner's dialog(). An empty list returns with
                        // no message and leaves the screen open.
                        avukatAraActivity.dialog();
                        return;
                    }
                    return;
                }
                Toast.makeText(avukatAraActivity.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                avukatAraActivity.finish();
                return;
            case 2:
                AvukatDetayResult detail = (AvukatDetayResult) res;
                ((Dialog) this.result).dismiss();
                AvukatDetayActivity avukatDetayActivity = (AvukatDetayActivity) this.owner;
                if (avukatDetayActivity.isConnectionSuccess && detail != null) {
                    // A missing or empty first name is treated as no record: the activity shows a
                    // toast and closes before any view is filled.
                    if (detail.firstName == null || detail.firstName.equals("")) {
                        Toast.makeText(avukatDetayActivity.getApplicationContext(), "Bilgilere eri\u015filemedi!", Toast.LENGTH_LONG).show();
                        avukatDetayActivity.finish();
                        return;
                    }

                    // photoBase64 must be non-null here because equals is called on it; an empty
                    // string skips the photo.
                    if (!detail.photoBase64.equals("")) {
                        byte[] decodedString = Base64.decode(detail.photoBase64, Base64.DEFAULT);
                        // BitmapFactory returns null for bytes that are not a decodable image, so
                        // such a photo is skipped without error.
                        Bitmap myImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (myImage != null) {
                            avukatDetayActivity.avukatResim.setImageBitmap(myImage);
                            // The bitmap's pixel size is treated as dp. For example, a
                            // 120-pixel-wide photo on a display with density 2.0 gets a layout
                            // width of 240 pixels; the height is scaled the same way.
                            avukatDetayActivity.avukatResim.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, myImage.getWidth(), avukatDetayActivity.getResources().getDisplayMetrics());
                            avukatDetayActivity.avukatResim.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, myImage.getHeight(), avukatDetayActivity.getResources().getDisplayMetrics());
                        }
                    }

                    // First and last name are joined with one space.
                    String fullName = detail.firstName + " " + detail.lastName;
                    avukatDetayActivity.txt17.setText(fullName);
                    avukatDetayActivity.txt18.setText(detail.title);
                    avukatDetayActivity.txt9.setText(detail.barName);
                    avukatDetayActivity.txt10.setText(detail.barRegistryNo);
                    avukatDetayActivity.txt11.setText(detail.tbbRegistryNo);
                    avukatDetayActivity.txt12.setText(detail.phone);
                    avukatDetayActivity.txt13.setText(detail.email);
                    avukatDetayActivity.txt14.setText(detail.address);
                    avukatDetayActivity.txt15.setText(detail.status);
                    return;
                }
                Toast.makeText(avukatDetayActivity.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                avukatDetayActivity.finish();
                return;
            case 3:
                GuvenliOdemeActivity odemeActivity = (GuvenliOdemeActivity) this.owner;
                if (odemeActivity.isConnectionSuccess) {
                    // The reply has the form code#message#receipt, and only the parts a code needs
                    // are read.
                    String[] parts = res.toString().split("\\#");
                    // Every successful reply marks the payment as seen and advances the reply
                    // counter, whatever the code.
                    odemeActivity.OdemeOnay = true;
                    odemeActivity.timer++;
                    // "-1" means the payment is still pending. The toast fires only when the
                    // counter is odd and below 3, which is only at 1. The counter runs 1 (toast),
                    // 2 (even, none), 3 (fails the below-3 test).
                    if (parts[0].equals("-1")) {
                        int i = odemeActivity.timer;
                        if (i % 2 == 1 && i < 3) {
                            Toast.makeText(odemeActivity.getApplicationContext(), "\u0130\u015fleminiz devam ediyor!L\u00fctfen bekleyin..", Toast.LENGTH_SHORT).show();
                        }
                    } else if (parts[0].equals("1")) {
                        odemeActivity.sayac = 0;
                        odemeActivity.zamanlayici.cancel();
                        Toast.makeText(odemeActivity.getApplicationContext(), parts[1], Toast.LENGTH_SHORT).show();
                        odemeActivity.globals.receiptId = parts[2];
                        odemeActivity.startActivity(new Intent(odemeActivity.getApplicationContext(), DekontActivity.class));
                        odemeActivity.finish();
                    } else if (Integer.parseInt(parts[0]) > 1) {
                        odemeActivity.zamanlayici.cancel();
                        odemeActivity.linearLayout.setVisibility(View.GONE);
                        odemeActivity.linearLayout2.setVisibility(View.VISIBLE);
                        odemeActivity.yazi2.setText(parts[1]);
                    }

                    // Checked after the code handling for every code. On the 80th reply the
                    // counter resets and the error layout is shown without setting its message
                    // text.
                    if (odemeActivity.timer == 80) {
                        odemeActivity.timer = 0;
                        odemeActivity.zamanlayici.cancel();
                        odemeActivity.linearLayout.setVisibility(View.GONE);
                        odemeActivity.linearLayout2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed query only shows a toast. It does not cancel zamanlayici or change
                    // the counter.
                    Toast.makeText(odemeActivity.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                }
                return;
            case 4:
                boolean connectionSuccess = ((LoggedActivity) this.owner).isConnectionSuccess;
                return;
            case 5: {
                ((Dialog) this.result).dismiss();
                // The dialog is dismissed first so every outcome below leaves the screen usable.
                LoginActivity loginActivity = (LoginActivity) this.owner;
                // The toast normally uses the activity as its context; only the app-inactive
                // message switches to the application context.
                Context context = loginActivity;
                // A failed connection skips all checks and shows the default message.
                if (loginActivity.isConnectionSuccess) {
                    LoginResult kisi = loginActivity.kisi;
                    if (kisi != null) {
                        if (kisi.appActive != null && !kisi.appActive.equals("")) {
                            // appActive and loginPermit both have the form code#message, and a
                            // code of "0" on appActive takes precedence. loginPermit is split even
                            // when unused, so it must be non-null whenever appActive is non-empty.
                            // For example, "0#text" on appActive shows text.
                            String[] parts = loginActivity.kisi.appActive.split("\\#");
                            String[] permitParts = loginActivity.kisi.loginPermit.split("\\#");
                            if (parts[0].equals("0")) {
                                context = context.getApplicationContext();
                                popupText = parts[1];
                            } else if (permitParts[0].equals("0")) {
                                popupText = permitParts[1];
                            } else {
                                // On an allowed login, the fields of the login result are copied
                                // into the shared globals. Later screens read them from there
                                // rather than from kisi.
                                loginActivity.globals.customerId = loginActivity.kisi.cardNo;
                                loginActivity.globals.authToken = loginActivity.kisi.cardNoMask;
                                loginActivity.globals.username = loginActivity.username.getText().toString();
                                loginActivity.password.getText().toString();
                                AppGlobals appGlobals = loginActivity.globals;
                                appGlobals.name = loginActivity.kisi.personName;
                                appGlobals.phoneNumber = loginActivity.kisi.personGsm;
                                appGlobals.lastLoginDate = loginActivity.kisi.lastSuccessfulLogin;
                                appGlobals.contact = loginActivity.kisi.callCenter;
                                appGlobals.minAmount = loginActivity.kisi.minTlLoad;
                                appGlobals.paramNo = loginActivity.kisi.virtualPosId;
                                appGlobals.kanalKodu = loginActivity.kisi.virtualPosType;
                                appGlobals.balance = loginActivity.kisi.cardBalance;
                                appGlobals.spentAmount = loginActivity.kisi.cardSpent;
                                appGlobals.loadedAmount = loginActivity.kisi.cardLoaded;
                                appGlobals.earnedAmount = loginActivity.kisi.cardEarnings;
                                appGlobals.statements = loginActivity.kisi.statementPeriods;
                                appGlobals.cardInfo = loginActivity.kisi.personInfo;
                                // Encodes the login id with its spaces removed.
                                String barokartno = AppUtils.encodeUsername(appGlobals.username.replaceAll(" ", ""));
                                Random rnd = new Random();
                                // Each of the three codes is one character drawn uniformly from
                                // the 36-character alphabet by nextInt(36).
                                String katKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                String serinoKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                String supheKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                // Stores r1 + enc[0,7) + r2 + enc[7,12) + r3 + enc[12,end). For
                                // example, enc "ABCDEFGHIJKLMN" with random characters x, y and z
                                // gives "xABCDEFGyHIJKLzMN". The encoded id needs at least 12
                                // characters, or substring throws.
                                loginActivity.editor.putString("BaroKartNo", katKodu + barokartno.substring(0, 7) + serinoKodu + barokartno.substring(7, 12) + supheKodu + barokartno.substring(12));
                                // commit writes synchronously, so the value is saved before the
                                // next step starts.
                                loginActivity.editor.commit();
                                String phoneNumber = loginActivity.globals.phoneNumber;
                                // A phone number of at least 10 characters starts a ServiceTask
                                // and returns without a toast. An empty, null or shorter number
                                // shows a message instead.
                                if (phoneNumber != null && !phoneNumber.equals("") && loginActivity.globals.phoneNumber.length() >= 10) {
                                    new ServiceTask(loginActivity, 0).execute(new Void[0]);
                                    return;
                                }
                                popupText = "L\u00fctfen, Web sitemiz \u00fczerinden telefon numaran\u0131z\u0131 g\u00fcncelleyiniz!";
                            }
                        } else {
                            popupText = "Bilgileriniz hatal\u0131!";
                        }
                    } else {
                        popupText = "Bilgileriniz hatal\u0131!";
                    }
                }
                Toast.makeText(context, popupText, Toast.LENGTH_LONG).show();
                return;
            }
            case 6:
                MainActivity mainActivity = (MainActivity) this.owner;
                if (mainActivity.isConnectionSuccess) {
                    // A null reply with a successful connection ends quietly: no toast, no retry
                    // and no follow-up task.
                    if (res == null) {
                        return;
                    }
                    // The reply has the form code#message. Trailing empty strings are dropped by
                    // split, so "1#" gives a single part and takes the next branch rather than the
                    // "1" branch.
                    String[] versionParts = res.toString().split("\\#");
                    if (versionParts.length != 2) {
                        // Any reply that does not split into exactly two parts hands control to
                        // BaroBackgroundTask2 for the main activity.
                        new BaroBackgroundTask2(mainActivity).execute(new Void[0]);
                        return;
                    } else if (versionParts[0].equals("1")) {
                        // Code "1" posts a ConnectionRetryTask built with this task and 1 to the
                        // main activity's handler after 500 ms.
                        mainActivity.handler.postDelayed(new ConnectionRetryTask(this, 1), 500L);
                        return;
                    } else {
                        // Any other two-part code shows the message, opens the app's store page as
                        // a new task and closes this activity.
                        Toast.makeText(mainActivity, versionParts[1], Toast.LENGTH_LONG).show();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=tr.com.solvafen.baro"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                        return;
                    }
                } else {
                    // A failed connection increments sayac2 and posts a ConnectionRetryTask with 0
                    // after 1000 ms. No limit on the count is checked here.
                    mainActivity.sayac2++;
                    mainActivity.handler.postDelayed(new ConnectionRetryTask(this, 0), 1000L);
                    return;
                }
            case 7: {
                CubbeFragment fragment = (CubbeFragment) this.owner;
                Context applicationContext;
                // The dialog lives on the fragment in this kind and is dismissed on every path. A
                // non-empty card list fills cubbeList; an empty or null list shows a no-cubbe
                // message instead.
                if (fragment.connected) {
                    KartListResult kartListResult = fragment.cardList;
                    if (kartListResult != null && kartListResult.items.size() != 0) {
                        fragment.cubbeList.setAdapter(new MultiListAdapter(fragment, fragment.activity.getApplicationContext()));
                        fragment.dialog.dismiss();
                        return;
                    }
                    fragment.dialog.dismiss();
                    applicationContext = fragment.activity.getApplicationContext();
                    popupText = "C\u00fcbbe bilginiz bulunmamaktad\u0131r!";
                } else {
                    fragment.dialog.dismiss();
                    applicationContext = fragment.activity.getApplicationContext();
                }
                Toast.makeText(applicationContext, popupText, Toast.LENGTH_LONG).show();
                return;
            }
            case 8: {
                // When the fragment is flagged, statement must be non-null because its items are
                // read. A non-empty list shows the statement views and fills the list, and an
                // empty one hides them and shows a message.
                AccountStatement statement = (AccountStatement) res;
                ((Dialog) this.result).dismiss();
                AccountFragment accountFragment = (AccountFragment) this.owner;
                Context applicationContext;
                if (accountFragment.flagged) {
                    if (statement.items.size() != 0) {
                        ((LinearLayout) accountFragment.statementLayout).setVisibility(View.VISIBLE);
                        accountFragment.moreLabel.setVisibility(View.VISIBLE);
                        ((ListView) accountFragment.listView).setVisibility(View.VISIBLE);
                        ((ListView) accountFragment.listView).setAdapter(new MultiListAdapter(accountFragment, accountFragment.activity.getApplicationContext()));
                        return;
                    }
                    ((LinearLayout) accountFragment.statementLayout).setVisibility(View.GONE);
                    accountFragment.moreLabel.setVisibility(View.GONE);
                    ((ListView) accountFragment.listView).setVisibility(View.GONE);
                    applicationContext = accountFragment.activity.getApplicationContext();
                    popupText = "Bu d\u00f6neme ait harcaman\u0131z bulunmamaktad\u0131r!";
                } else {
                    applicationContext = accountFragment.activity.getApplicationContext();
                }
                Toast.makeText(applicationContext, popupText, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                InvoiceInfo invoiceInfo = (InvoiceInfo) res;
                ((Dialog) this.result).dismiss();
                FaturaFragment faturaFragment = (FaturaFragment) this.owner;
                Context applicationContext;
                if (faturaFragment.loaded) {
                    if (invoiceInfo != null) {
                        String str = invoiceInfo.infoNoHtml;
                        // When all three fields are null, a placeholder text is shown and the
                        // other two lines are cleared. Otherwise only non-null fields overwrite
                        // their lines, so a null field leaves the previous text in place.
                        if (str == null && invoiceInfo.taxOffice == null && invoiceInfo.taxNumber == null) {
                            faturaFragment.invoiceLine5.setText("Fatura bilginiz bulunmamaktad\u0131r!");
                            faturaFragment.invoiceLine6.setText("");
                            faturaFragment.invoiceLine7.setText("");
                        } else {
                            if (str != null) {
                                faturaFragment.invoiceLine5.setText(str);
                            }

                            String taxOffice = invoiceInfo.taxOffice;
                            if (taxOffice != null) {
                                faturaFragment.invoiceLine6.setText(taxOffice);
                            }

                            String taxNumber = invoiceInfo.taxNumber;
                            if (taxNumber != null) {
                                faturaFragment.invoiceLine7.setText(taxNumber);
                            }
                        }
                        // Set for both the placeholder and real data. Only a null result or a
                        // failed connection leaves it unchanged and shows a toast.
                        faturaFragment.hasInvoiceInfo = true;
                        return;
                    }
                    applicationContext = faturaFragment.activity.getApplicationContext();
                    popupText = "Bilgilerinize eri\u015filemedi!";
                } else {
                    applicationContext = faturaFragment.activity.getApplicationContext();
                }
                Toast.makeText(applicationContext, popupText, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Runs on the UI thread before the background call. Kinds 3, 4 and 6 show no dialog. Kinds 0,
     * 1, 2, 5, 8 and 9 keep their dialog in result so onPostExecute can dismiss it, and kind 7
     * keeps it on the fragment.
     */
    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                super.onPreExecute();
                // The dialog gets the rounded background drawable and requests feature 1
                // (Window.FEATURE_NO_TITLE) before setContentView, as Window requires. It ignores
                // touches outside, so it stays up until onPostExecute dismisses it.
                this.result = new Dialog((AvantajlarActivity) this.owner);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            case 1:
                super.onPreExecute();
                this.result = new Dialog((AvukatAraActivity) this.owner);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            case 2:
                super.onPreExecute();
                this.result = new Dialog((AvukatDetayActivity) this.owner);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            case 3:
                super.onPreExecute();
                return;
            case 4:
                super.onPreExecute();
                return;
            case 5:
                super.onPreExecute();
                this.result = new Dialog((LoginActivity) this.owner);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            case 6:
                super.onPreExecute();
                return;
            case 7:
                super.onPreExecute();
                CubbeFragment fragment = (CubbeFragment) this.owner;
                // Kept on fragment.dialog rather than in result because doInBackground for kind 7
                // overwrites result with the raw reply. Fragments build the dialog on their
                // activity.
                fragment.dialog = new Dialog(fragment.activity);
                fragment.dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                fragment.dialog.getWindow().requestFeature(1);
                fragment.dialog.setContentView(R.layout.dialog);
                fragment.dialog.setCanceledOnTouchOutside(false);
                fragment.dialog.show();
                return;
            case 8:
                super.onPreExecute();
                // Built on the fragment's activity, since the fragment itself is not a Context.
                this.result = new Dialog(((AccountFragment) this.owner).activity);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            default:
                super.onPreExecute();
                // Same as kind 8, using the invoice fragment's activity. onPostExecute's default
                // branch dismisses it from result.
                this.result = new Dialog(((FaturaFragment) this.owner).activity);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
        }
    }
}
