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
import model.AvukatListResult2;
import model.InvoiceInfo;
import model.KartListResult;
import model.LoginResult;
import pager.PagerTransformer;
import parser.BaroJsonParser;
import util.AppUtils;
import webservice.ServiceClient;
import webservice.ServiceRequest;

public final class BaroBackgroundTask extends AsyncTask {

    public int kind;
    public final Object owner;
    // Holds the progress dialog for screens that show one, otherwise the raw service response.
    public Object result;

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

    private String requestCheckVersion() {
        try {
            MainActivity activity = (MainActivity) this.owner;
            String deviceId = AppUtils.getDeviceId(activity);
            activity.isConnectionSuccess = true;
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

    @Override
    public final Object doInBackground(Object[] voids) {
        switch (kind) {
            case 0:
                try {
                    AvantajlarActivity activity = (AvantajlarActivity) this.owner;
                    activity.isConnectionSuccess = true;
                    activity.BaroKartServis = new ServiceClient();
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
                    ServiceRequest request = client.request;
                    request.action = "Baro_Liste";
                    request.url = "https://service.example/Baro_Liste";
                    ArrayList paramNames = client.paramNames;
                    ArrayList paramValues = client.paramValues;
                    request.paramNames = paramNames;
                    request.paramValues = paramValues;
                    String jsonData = request.call();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject("{\"data\":" + jsonData + "}");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        activity.baroIL = BaroJsonParser.parseAvukatList(jsonObject);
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
                    String loginId = activity.username.getText().toString().replace(" ", "");
                    String password = activity.password.getText().toString();
                    activity.kisi = activity.BaroKartServis.login(loginId, password);
                    return activity.kisi != null && activity.kisi.appActive != null && !activity.kisi.appActive.equals("") ? activity.kisi : null;
                } catch (Exception e) {
                    ((LoginActivity) this.owner).isConnectionSuccess = false;
                    e.printStackTrace();
                    return null;
                }
            case 6:
                return requestCheckVersion();
            case 7:
                try {
                    CubbeFragment fragment = (CubbeFragment) this.owner;
                    fragment.connected = true;
                    String customerId = fragment.globals.customerId;
                    String subUserNo = fragment.firstEdit.getText().toString();
                    String subUserPassword = fragment.secondEdit.getText().toString();
                    fragment.servis = new ServiceClient();
                    String res = fragment.servis.getRobeList(customerId, subUserNo, subUserPassword);
                    this.result = res;
                    if (!res.equals("-2#Hata olu\u015ftu.")) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject("{\"data\":" + (String) this.result + "}");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            fragment.formatter = AvukatJsonParser.parseCardList(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    return fragment.formatter;
                } catch (Exception e) {
                    ((CubbeFragment) this.owner).connected = false;
                    e.printStackTrace();
                    return null;
                }
            case 8:
                try {
                    AccountFragment fragment = (AccountFragment) this.owner;
                    fragment.flagged = true;
                    String customerId = fragment.session.customerId;
                    fragment.service = new ServiceClient();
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
                    fragment.loaded = true;
                    String customerId = fragment.globals.customerId;
                    fragment.cardService = new ServiceClient();
                    fragment.invoiceInfo = fragment.cardService.getInvoiceInfo(customerId);
                    return fragment.invoiceInfo;
                } catch (Exception e) {
                    ((FaturaFragment) this.owner).loaded = false;
                    ErrorLogger.log(e);
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object res) {
        String popupText = "Ba\u011flant\u0131 kurulamad\u0131, L\u00fctfen tekrar deneyin";
        switch (kind) {
            case 0:
                AvantajListResult result = (AvantajListResult) res;
                ((Dialog) this.result).dismiss();
                AvantajlarActivity activity = (AvantajlarActivity) this.owner;
                if (activity.isConnectionSuccess) {
                    if (result.items.size() != 0) {
                        AvantajPagerAdapter pagerAdapter = new AvantajPagerAdapter(activity, activity.fontlar.get(2), activity.fontlar.get(1), result);
                        activity.viewPager.setPageTransformer(false, new PagerTransformer(21));
                        activity.viewPager.setAdapter(pagerAdapter);
                        activity.viewPager.setCurrentItem(0);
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
                AvukatListResult2 result2 = (AvukatListResult2) res;
                ((Dialog) this.result).dismiss();
                AvukatAraActivity activity2 = (AvukatAraActivity) this.owner;
                if (activity2.isConnectionSuccess && result2 != null) {
                    if (result2.items.size() > 0) {
                        activity2.dialog();
                        return;
                    }
                    return;
                }
                Toast.makeText(activity2.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                activity2.finish();
                return;
            case 2:
                AvukatDetayResult detail = (AvukatDetayResult) res;
                ((Dialog) this.result).dismiss();
                AvukatDetayActivity activity3 = (AvukatDetayActivity) this.owner;
                if (activity3.isConnectionSuccess && detail != null) {
                    if (detail.firstName == null || detail.firstName.equals("")) {
                        Toast.makeText(activity3.getApplicationContext(), "Bilgilere eri\u015filemedi!", Toast.LENGTH_LONG).show();
                        activity3.finish();
                        return;
                    }

                    if (!detail.photoBase64.equals("")) {
                        byte[] decodedString = Base64.decode(detail.photoBase64, Base64.DEFAULT);
                        Bitmap myImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (myImage != null) {
                            activity3.avukatResim.setImageBitmap(myImage);
                            activity3.avukatResim.getLayoutParams().width = (int) TypedValue.applyDimension(1, (float) myImage.getWidth(), activity3.getResources().getDisplayMetrics());
                            activity3.avukatResim.getLayoutParams().height = (int) TypedValue.applyDimension(1, (float) myImage.getHeight(), activity3.getResources().getDisplayMetrics());
                        }
                    }

                    String fullName = detail.firstName + " " + detail.lastName;
                    activity3.txt17.setText(fullName);
                    activity3.txt18.setText(detail.txt18Text);
                    activity3.txt9.setText(detail.txt9Text);
                    activity3.txt10.setText(detail.txt10Text);
                    activity3.txt11.setText(detail.txt11Text);
                    activity3.txt12.setText(detail.txt12Text);
                    activity3.txt13.setText(detail.txt13Text);
                    activity3.txt14.setText(detail.txt14Text);
                    activity3.txt15.setText(detail.txt15Text);
                    return;
                }
                Toast.makeText(activity3.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                activity3.finish();
                return;
            case 3:
                GuvenliOdemeActivity activity4 = (GuvenliOdemeActivity) this.owner;
                if (activity4.isConnectionSuccess) {
                    String[] parts = res.toString().split("\\#");
                    activity4.OdemeOnay = true;
                    activity4.timer++;
                    if (parts[0].equals("-1")) {
                        int i = activity4.timer;
                        if (i % 2 == 1 && i < 3) {
                            Toast.makeText(activity4.getApplicationContext(), "\u0130\u015fleminiz devam ediyor!L\u00fctfen bekleyin..", Toast.LENGTH_SHORT).show();
                        }
                    } else if (parts[0].equals("1")) {
                        activity4.sayac = 0;
                        activity4.zamanlayici.cancel();
                        Toast.makeText(activity4.getApplicationContext(), parts[1], Toast.LENGTH_SHORT).show();
                        activity4.globals.receiptId = parts[2];
                        activity4.startActivity(new Intent(activity4.getApplicationContext(), DekontActivity.class));
                        activity4.finish();
                    } else if (Integer.parseInt(parts[0]) > 1) {
                        activity4.zamanlayici.cancel();
                        activity4.linearLayout.setVisibility(View.GONE);
                        activity4.linearLayout2.setVisibility(View.VISIBLE);
                        activity4.yazi2.setText(parts[1]);
                    }

                    if (activity4.timer == 80) {
                        activity4.timer = 0;
                        activity4.zamanlayici.cancel();
                        activity4.linearLayout.setVisibility(View.GONE);
                        activity4.linearLayout2.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(activity4.getApplicationContext(), popupText, Toast.LENGTH_LONG).show();
                }
                return;
            case 4:
                boolean connectionSuccess = ((LoggedActivity) this.owner).isConnectionSuccess;
                return;
            case 5: {
                ((Dialog) this.result).dismiss();
                LoginActivity activity5 = (LoginActivity) this.owner;
                Context context = activity5;
                if (activity5.isConnectionSuccess) {
                    LoginResult kisi = activity5.kisi;
                    if (kisi != null) {
                        if (kisi.appActive != null && !kisi.appActive.equals("")) {
                            String[] parts = activity5.kisi.appActive.split("\\#");
                            String[] parts2 = activity5.kisi.loginPermit.split("\\#");
                            if (parts[0].equals("0")) {
                                context = context.getApplicationContext();
                                popupText = parts[1];
                            } else if (parts2[0].equals("0")) {
                                popupText = parts2[1];
                            } else {
                                activity5.globals.customerId = activity5.kisi.cardNo;
                                activity5.globals.authToken = activity5.kisi.cardNoMask;
                                activity5.globals.username = activity5.username.getText().toString();
                                activity5.password.getText().toString();
                                AppGlobals appGlobals = activity5.globals;
                                appGlobals.name = activity5.kisi.personName;
                                appGlobals.phoneNumber = activity5.kisi.personGsm;
                                appGlobals.lastLoginDate = activity5.kisi.lastSuccessfulLogin;
                                appGlobals.contact = activity5.kisi.callCenter;
                                appGlobals.minAmount = activity5.kisi.minTlLoad;
                                appGlobals.paramNo = activity5.kisi.virtualPosId;
                                appGlobals.kanalKodu = activity5.kisi.virtualPosType;
                                appGlobals.balance = activity5.kisi.cardBalance;
                                appGlobals.spendAmount2 = activity5.kisi.cardSpent;
                                appGlobals.spendAmount3 = activity5.kisi.cardLoaded;
                                appGlobals.spendAmount4 = activity5.kisi.cardEarnings;
                                appGlobals.statements = activity5.kisi.statementPeriods;
                                appGlobals.cardInfo = activity5.kisi.personInfo;
                                String barokartno = AppUtils.encodeUsername(appGlobals.username.replaceAll(" ", ""));
                                Random rnd = new Random();
                                String katKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                String serinoKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                String supheKodu = "" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
                                activity5.editor.putString("BaroKartNo", katKodu + barokartno.substring(0, 7) + serinoKodu + barokartno.substring(7, 12) + supheKodu + barokartno.substring(12));
                                activity5.editor.commit();
                                String phoneNumber = activity5.globals.phoneNumber;
                                if (phoneNumber != null && !phoneNumber.equals("") && activity5.globals.phoneNumber.length() >= 10) {
                                    new ServiceTask(activity5, 0).execute(new Void[0]);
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
                MainActivity activity7 = (MainActivity) this.owner;
                if (activity7.isConnectionSuccess) {
                    if (res == null) {
                        return;
                    }
                    String[] parts3 = res.toString().split("\\#");
                    if (parts3.length != 2) {
                        new BaroBackgroundTask2(activity7).execute(new Void[0]);
                        return;
                    } else if (parts3[0].equals("1")) {
                        activity7.handler.postDelayed(new ConnectionRetryTask(this, 1), 500L);
                        return;
                    } else {
                        Toast.makeText(activity7, parts3[1], Toast.LENGTH_LONG).show();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=tr.com.solvafen.baro"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity7.startActivity(intent);
                        activity7.finish();
                        return;
                    }
                } else {
                    activity7.sayac2++;
                    activity7.handler.postDelayed(new ConnectionRetryTask(this, 0), 1000L);
                    return;
                }
            case 7: {
                CubbeFragment fragment = (CubbeFragment) this.owner;
                Context applicationContext;
                if (fragment.connected) {
                    KartListResult kartListResult = fragment.formatter;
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
                AccountStatement statement = (AccountStatement) res;
                ((Dialog) this.result).dismiss();
                AccountFragment fragment2 = (AccountFragment) this.owner;
                Context applicationContext;
                if (fragment2.flagged) {
                    if (statement.items.size() != 0) {
                        ((LinearLayout) fragment2.statementLayout).setVisibility(View.VISIBLE);
                        fragment2.moreLabel.setVisibility(View.VISIBLE);
                        ((ListView) fragment2.listView).setVisibility(View.VISIBLE);
                        ((ListView) fragment2.listView).setAdapter(new MultiListAdapter(fragment2, fragment2.activity.getApplicationContext()));
                        return;
                    }
                    ((LinearLayout) fragment2.statementLayout).setVisibility(View.GONE);
                    fragment2.moreLabel.setVisibility(View.GONE);
                    ((ListView) fragment2.listView).setVisibility(View.GONE);
                    applicationContext = fragment2.activity.getApplicationContext();
                    popupText = "Bu d\u00f6neme ait harcaman\u0131z bulunmamaktad\u0131r!";
                } else {
                    applicationContext = fragment2.activity.getApplicationContext();
                }
                Toast.makeText(applicationContext, popupText, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                InvoiceInfo invoiceInfo = (InvoiceInfo) res;
                ((Dialog) this.result).dismiss();
                FaturaFragment fragment3 = (FaturaFragment) this.owner;
                Context applicationContext;
                if (fragment3.loaded) {
                    if (invoiceInfo != null) {
                        String str = invoiceInfo.infoNoHtml;
                        if (str == null && invoiceInfo.taxOffice == null && invoiceInfo.taxNumber == null) {
                            fragment3.invoiceLine5.setText("Fatura bilginiz bulunmamaktad\u0131r!");
                            fragment3.invoiceLine6.setText("");
                            fragment3.invoiceLine7.setText("");
                        } else {
                            if (str != null) {
                                fragment3.invoiceLine5.setText(str);
                            }

                            String str3 = invoiceInfo.taxOffice;
                            if (str3 != null) {
                                fragment3.invoiceLine6.setText(str3);
                            }

                            String str4 = invoiceInfo.taxNumber;
                            if (str4 != null) {
                                fragment3.invoiceLine7.setText(str4);
                            }
                        }
                        fragment3.hasInvoiceInfo = true;
                        return;
                    }
                    applicationContext = fragment3.activity.getApplicationContext();
                    popupText = "Bilgilerinize eri\u015filemedi!";
                } else {
                    applicationContext = fragment3.activity.getApplicationContext();
                }
                Toast.makeText(applicationContext, popupText, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                super.onPreExecute();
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
                fragment.dialog = new Dialog(fragment.activity);
                fragment.dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                fragment.dialog.getWindow().requestFeature(1);
                fragment.dialog.setContentView(R.layout.dialog);
                fragment.dialog.setCanceledOnTouchOutside(false);
                fragment.dialog.show();
                return;
            case 8:
                super.onPreExecute();
                this.result = new Dialog(((AccountFragment) this.owner).activity);
                ((Dialog) this.result).getWindow().setBackgroundDrawableResource(R.drawable.radius);
                ((Dialog) this.result).getWindow().requestFeature(1);
                ((Dialog) this.result).setContentView(R.layout.dialog);
                ((Dialog) this.result).setCanceledOnTouchOutside(false);
                ((Dialog) this.result).show();
                return;
            default:
                super.onPreExecute();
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
