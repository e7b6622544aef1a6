/*
 * Performs one web service call off the main thread for the screen held in target, with mode
 * picking which call to make, which fields to read and how to show the answer. onPreExecute shows
 * a title-less progress dialog. doInBackground, through runRequest for every mode but 2, reads the
 * screen's inputs, stores a new ServiceClient on the screen and sets a success flag there.
 * onPostExecute dismisses the dialog and uses that flag together with the returned value to choose
 * between a result screen, a follow-up task or a toast.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import logging.ErrorLogger;
import model.LoginResponse;
import common.MoneyFormatter;
import webservice.ServiceClient;

// Runs one web service request; mode selects the screen the task was started from
public final class ServiceTask extends AsyncTask
{
    /**
     * Set by the constructors: 0 DekontActivity, 1 FaizHesapActivity, 2 LoginActivity, 3
     * SerbestMeslekActivity, 4 VekaletUcretiActivity, 5 FaturaFragment, 6 PasswordFragment; 6 and
     * any other unlisted value reach the PasswordFragment default branches.
     */
    public int mode;
    public final Object target;
    /**
     * Holds the answer of the last successful call; a failed call returns null without changing
     * it. It starts as null, or as an empty string for DekontActivity.
     */
    public Object result;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so onPostExecute relies on
     * onPreExecute having run first, which AsyncTask.execute ensures.
     */
    public Dialog dialog;

    @Override
    public final Object doInBackground(Object[] inputs)
    {
        switch (mode)
        {
            case 2:
                {
                    final LoginActivity loginActivity = (LoginActivity) this.target;
                    try
                    {
                        // The flag is raised before the call and lowered if anything throws;
                        // onPostExecute reads it on the main thread to tell a failed connection
                        // from a real answer.
                        loginActivity.isConnectionSuccess = true;
                        // The device's ANDROID_ID is sent together with the phone number kept in
                        // globals.
                        String androidId = Settings.Secure.getString(loginActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        loginActivity.BaroKartServis = new ServiceClient();
                        return this.result = loginActivity.BaroKartServis.sendSms(androidId, loginActivity.globals.phoneNumber);
                    }
                    catch (Exception E)
                    {
                        loginActivity.isConnectionSuccess = false;
                        ErrorLogger.log(E);
                    }
                    // onPostExecute then sees a null response with the flag lowered and shows the
                    // connection-failure toast.
                    return null;
                }
            default:
                return runRequest(inputs);
        }
    }

    /**
     * Each branch follows the same steps: raise the screen's success flag, read its input fields,
     * store a new ServiceClient on the screen, and return the call's String answer, which is also
     * kept in result. Any exception lowers the flag, is logged and yields null.
     */
    public final String runRequest(Object[] inputs)
    {
        switch (mode)
        {
            case 1:

            FaizHesapActivity faizHesapActivity = (FaizHesapActivity)target;
            try
            {
                faizHesapActivity.isConnectionSuccess = true;
                // The typed amount is passed through MoneyFormatter.parse and converted back with
                // String.valueOf, so the service receives the parsed value rather than the raw
                // text; a parse failure lands in the catch just like a network error.
                String tutarString = String.valueOf(MoneyFormatter.parse(faizHesapActivity.tutar.getText().toString()));
                faizHesapActivity.BaroKartServis = new ServiceClient();
                // bas, bit and oran are sent as typed, and gun as stored on the activity, with no
                // checks here.
                return (String)(result = faizHesapActivity.BaroKartServis.calculateInterest(tutarString, faizHesapActivity.bas.getText().toString(),
                        faizHesapActivity.bit.getText().toString(), faizHesapActivity.oran.getText().toString(), faizHesapActivity.gun));
            }
            catch(Exception E)
            {
                faizHesapActivity.isConnectionSuccess = false;
                ErrorLogger.log(E);
            }
            return null;


            case 3:
                SerbestMeslekActivity serbestMeslekActivity = (SerbestMeslekActivity)target;
                try
                {
                    serbestMeslekActivity.isConnectionSuccess = true;
                    String tutarStr = String.valueOf(MoneyFormatter.parse(serbestMeslekActivity.tutar.getText().toString()));
                    serbestMeslekActivity.BaroKartServis = new ServiceClient();
                    // secim is sent as stored on the activity.
                    return (String)(result = serbestMeslekActivity.BaroKartServis.calculateWithholding(tutarStr,serbestMeslekActivity.secim));
                }
                catch(Exception E)
                {
                    serbestMeslekActivity.isConnectionSuccess = false;
                    ErrorLogger.log(E);
                }
                return null;


            case 4:
                VekaletUcretiActivity vekaletUcretiActivity = (VekaletUcretiActivity)target;
                try
                {
                    vekaletUcretiActivity.isConnectionSuccess = true;
                    String tutarStr = String.valueOf(MoneyFormatter.parse(vekaletUcretiActivity.tutar.getText().toString()));
                    vekaletUcretiActivity.BaroKartServis = new ServiceClient();
                    // konu and the vekaletMah text go along with the parsed amount.
                    return (String)(result = vekaletUcretiActivity.BaroKartServis.calculateAttorneyFee(tutarStr,vekaletUcretiActivity.konu,vekaletUcretiActivity.vekaletMah.getText().toString()));
                }
                catch(Exception E)
                {
                    vekaletUcretiActivity.isConnectionSuccess = false;
                    ErrorLogger.log(E);
                }
                return null;

            case 5:
                FaturaFragment faturaFragment = (FaturaFragment)target;
                try
                {
                    // This screen uses loaded, not isConnectionSuccess, as its success flag.
                    faturaFragment.loaded = true;
                    String oid = faturaFragment.globals.customerId;
                    // May be null when no non-loopback address is found; it is passed on as is.
                    String ipadres = getLocalIpAddress();

                    String vergiDairesi = faturaFragment.infoText1;
                    String vergiNumarasi = faturaFragment.infoText2;
                    String eposta = faturaFragment.infoText3;

                    faturaFragment.cardService = new ServiceClient();
                    return (String)(result = faturaFragment.cardService.updateInvoiceInfo(oid,vergiDairesi,vergiNumarasi,eposta,ipadres));
                }
                catch(Exception E)
                {
                    faturaFragment.loaded = false;
                    ErrorLogger.log(E);
                }
                return null;


            // Serves mode 6 and any other unlisted mode. The caller must pass at least one
            // argument to execute, because inputs[0] is sent as the last parameter.
            default:
                PasswordFragment passwordFragment = (PasswordFragment)target;
                try {
                    // flag plays the success-flag role for this screen.
                    passwordFragment.flag = true;
                    passwordFragment.helper = new ServiceClient();
                    return (String)(result = passwordFragment.helper.changePassword(passwordFragment.userSession.customerId, passwordFragment.currentPasswordField.getText().toString(),
                                                                  passwordFragment.newPasswordField.getText().toString(), inputs[0].toString()));
                } catch (Exception e) {
                    passwordFragment.flag = false;
                    ErrorLogger.log(e);
                }
                return null;
            // Placing case 0 after default changes nothing, because a Java switch jumps to the
            // matching label whatever the order.
            case 0:
                DekontActivity dekontActivity = (DekontActivity)target;
                try
                {
                    // This screen uses isConnectionSuccess2 as its flag.
                    dekontActivity.isConnectionSuccess2 = true;
                    String oid = dekontActivity.globals.receiptId;
                    String island = dekontActivity.globals.customerId;
                    String email = dekontActivity.mailAdres;
                    dekontActivity.BaroKartServis = new ServiceClient();
                    // The customer ID goes first, then the receipt ID, then the mail address held
                    // by the activity.
                    return (String)(result = dekontActivity.BaroKartServis.sendReceiptEmail(island, oid, email));
                }
                catch(Exception E)
                {
                    dekontActivity.isConnectionSuccess2 = false;
                    ErrorLogger.log(E);
                }
                return null;
        }
    }

    @Override
    public final void onPreExecute()
    {
        // Every mode builds the same dialog from R.layout.dialog, and the modes differ only in
        // which object supplies the Context. requestFeature has to come before setContentView, or
        // Android throws. Touching outside does not close the dialog.
        switch (mode)
        {
            case 2:
                // onPreExecute (i.e. Show Progress Dialog)
                LoginActivity loginActivity = (LoginActivity)target;
                super.onPreExecute();
                dialog = new Dialog(loginActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(1); //No Title
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog);
                dialog.show();
                return;
            case 1:
                FaizHesapActivity faizHesapActivity = (FaizHesapActivity)target;
                super.onPreExecute();
                dialog = new Dialog(faizHesapActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //No Title
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            case 3:
                SerbestMeslekActivity serbestMeslekActivity = (SerbestMeslekActivity)target;
                super.onPreExecute();
                dialog = new Dialog(serbestMeslekActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //No Title
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            case 4:
                VekaletUcretiActivity vekaletUcretiActivity = (VekaletUcretiActivity)target;
                super.onPreExecute();
                dialog = new Dialog(vekaletUcretiActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //No Title
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            case 5:

                FaturaFragment faturaFragment = (FaturaFragment)target;
                super.onPreExecute();
                // A fragment is not a Context, so the dialog is built on the fragment's activity
                // field; the PasswordFragment branch does the same with hostActivity.
                dialog = new Dialog(faturaFragment.activity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //No Title
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            default:
                PasswordFragment passwordFragment = (PasswordFragment)target;
                super.onPreExecute();
                dialog = new Dialog(passwordFragment.hostActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            case 0:
                DekontActivity dekontActivity = (DekontActivity)target;
                super.onPreExecute();
                dialog = new Dialog(dekontActivity);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //No Title
                dialog.setContentView(R.layout.dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        // Each branch dismisses the progress dialog first. It then trusts the returned value only
        // when the screen's success flag is set, and otherwise shows the connection-failure text.
        switch (mode)
        {
            case 2:
                LoginResponse response = (LoginResponse) obj;
                // onPostExecute (i.e. Dismiss Progress)
                dialog.dismiss();
                final LoginActivity loginActivity = (LoginActivity)target;
                String responseMessage = "Bağlantı kurulamadı, Lütfen tekrar deneyin";
                boolean isLoginSuccess = false;

                // Login counts as successful only when the call succeeded, a response came back
                // and its result parses to a number above 1. "2" succeeds, "1" shows statusText,
                // and an empty or null result keeps the connection-failure message.
                if (loginActivity.isConnectionSuccess && response != null)
                {
                    if (response.result != null && !response.result.isEmpty())
                    {
                        isLoginSuccess = Integer.parseInt(response.result) > 1;
                        responseMessage = response.statusText;
                    }
                }

                if (isLoginSuccess)
                {
                    // The approval number is kept in globals as the login token before the SMS
                    // dialog opens and the SMS retriever starts.
                    loginActivity.globals.loginToken = response.approvalNo;
                    loginActivity.smsDialog();
                    loginActivity.startSmsRetriever(); // Async Call
                    return;
                }
                else
                {
                    // Failure uses a long toast with either the server's statusText or the default
                    // connection message.
                    Toast.makeText(loginActivity, responseMessage, Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                String connectionErrorMessage = "Bağlantı kurulamadı, Lütfen tekrar deneyin";
                FaizHesapActivity faizHesapActivity = (FaizHesapActivity)target;
                String mesaj = "Sonuç Bulunamadı!";
                dialog.dismiss();
                // Modes 1, 3 and 4 share this logic: a non-empty answer opens HesapSonucActivity
                // with the text under the "sonuc" key, and an empty one shows a short not-found
                // toast.
                if (faizHesapActivity.isConnectionSuccess)
                {
                    String respVal = obj.toString();
                    if (respVal.length() != 0) {
                        Intent myIntent = new Intent(faizHesapActivity.getApplicationContext(), HesapSonucActivity.class);
                        Bundle b = new Bundle();
                        b.putString("sonuc", respVal);
                        myIntent.putExtras(b);
                        faizHesapActivity.startActivity(myIntent);
                    }
                    else
                    {
                        Toast.makeText(faizHesapActivity.getApplicationContext(), mesaj, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                else
                {
                    Toast.makeText(faizHesapActivity.getApplicationContext(), connectionErrorMessage, Toast.LENGTH_LONG).show();
                    return;
                }

            case 3:
                SerbestMeslekActivity serbestMeslekActivity = (SerbestMeslekActivity)target;
                mesaj = "Sonuç Bulunamadı!";
                dialog.dismiss();
                if (serbestMeslekActivity.isConnectionSuccess)
                {
                    String respVal = obj.toString();
                    if (respVal.length() != 0) {
                        Intent myIntent = new Intent(serbestMeslekActivity.getApplicationContext(), HesapSonucActivity.class);
                        Bundle b = new Bundle();
                        b.putString("sonuc", respVal);
                        myIntent.putExtras(b);
                        serbestMeslekActivity.startActivity(myIntent);
                    }
                    else
                    {
                        Toast.makeText(serbestMeslekActivity.getApplicationContext(), mesaj, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                else
                {
                    Toast.makeText(serbestMeslekActivity.getApplicationContext(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
                    return;
                }

            case 4:
                VekaletUcretiActivity vekaletUcretiActivity = (VekaletUcretiActivity)target;
                mesaj = "Sonuç Bulunamadı!";
                dialog.dismiss();
                if (vekaletUcretiActivity.isConnectionSuccess)
                {
                    String respVal = obj.toString();
                    if (respVal.length() != 0) {
                        Intent myIntent = new Intent(vekaletUcretiActivity.getApplicationContext(), HesapSonucActivity.class);
                        Bundle b = new Bundle();
                        b.putString("sonuc", respVal);
                        myIntent.putExtras(b);
                        vekaletUcretiActivity.startActivity(myIntent);
                    }
                    else
                    {
                        Toast.makeText(vekaletUcretiActivity.getApplicationContext(), mesaj, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                else
                {
                    Toast.makeText(vekaletUcretiActivity.getApplicationContext(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
                    return;
                }
            case 5:
                FaturaFragment faturaFragment = (FaturaFragment)target;
                dialog.dismiss();
                Toast toastMesaj;
                if (faturaFragment.loaded)
                {
                    // The answer is a status and a message joined by "#": "1#text" shows text and
                    // starts a BaroBackgroundTask on the fragment, while any other status shows
                    // only the message.
                    String[] verificationResult = obj.toString().split("\\#");
                    if (verificationResult[0].equals("1"))
                    {
                        toastMesaj = Toast.makeText(faturaFragment.activity.getApplicationContext(), verificationResult[1], Toast.LENGTH_LONG);
                        toastMesaj.show();
                        new BaroBackgroundTask(faturaFragment).execute(); // Async Call
                        return;
                    }
                    else
                    {
                        toastMesaj = Toast.makeText(faturaFragment.activity.getApplicationContext(), verificationResult[1], Toast.LENGTH_LONG);
                    }
                }
                else
                {
                    toastMesaj =  Toast.makeText(faturaFragment.activity.getApplicationContext(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG);
                }
                toastMesaj.show();
                return;


            default:
                PasswordFragment passwordFragment = (PasswordFragment)target;
                dialog.dismiss();
                Toast toast;
                if (passwordFragment.flag) {
                    // Same "status#message" form as mode 5; on status "1" all three password
                    // fields are cleared after the toast.
                    String respValues[] = obj.toString().split("\\#");
                    if (respValues[0].equals("1")) {
                        toast = Toast.makeText(passwordFragment.hostActivity.getApplicationContext(), respValues[1], Toast.LENGTH_LONG);
                        toast.show();
                        passwordFragment.currentPasswordField.setText("");
                        passwordFragment.newPasswordField.setText("");
                        passwordFragment.confirmPasswordField.setText("");
                        return;
                    } else {
                        toast = Toast.makeText(passwordFragment.hostActivity.getApplicationContext(), respValues[1], Toast.LENGTH_LONG);
                    }
                } else {
                    toast = Toast.makeText(passwordFragment.hostActivity.getApplicationContext(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG);
                }
                toast.show();
                return;


            case 0:
                DekontActivity dekontActivity = (DekontActivity)target;
                dialog.dismiss();
                String message;
                if (dekontActivity.isConnectionSuccess2)
                {
                    // A null answer with the flag set ends here without any toast.
                    if (obj == null) return;
                    String[] OID_KONTROL = obj.toString().split("\\#");
                    // Status "0" only closes listDialog; any other status also calls alert_click2.
                    // Either way the text after "#" is toasted, so "0#text" shows text.
                    if (OID_KONTROL[0].equals("0"))
                    {
                        dekontActivity.listDialog.dismiss();
                    }
                    else
                    {
                        dekontActivity.listDialog.dismiss();
                        dekontActivity.alert_click2();
                    }
                    message = OID_KONTROL[1];
                }
                else
                {
                    message = "Bağlantı kurulamadı, Lütfen tekrar deneyin";
                }
                Toast.makeText(dekontActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    // First non-loopback address of any network interface, or null if none is found
    private static String getLocalIpAddress()
    {
        try
        {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements())
            {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements())
                {
                    InetAddress address = inetAddresses.nextElement();
                    // The first match in enumeration order wins, which may be an IPv6 address; a
                    // SocketException falls through to the null return.
                    if (!address.isLoopbackAddress())
                    {
                        return address.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e)
        {
        }
        return null;
    }

    public ServiceTask(LoginActivity activity)
    {
        this.mode = 2;
        this.target = activity;
        this.result = null;
    }

    // The second argument is not used
    public ServiceTask(LoginActivity activity, int i)
    {
        this(activity);
    }

    public ServiceTask(FaizHesapActivity activity)
    {
        this(1, activity);
    }

    public ServiceTask(SerbestMeslekActivity activity)
    {
        this(3, activity);
    }

    public ServiceTask(VekaletUcretiActivity activity)
    {
        this(4, activity);
    }

    public ServiceTask(FaturaFragment activity)
    {
        this(5, activity);
    }


    public ServiceTask(PasswordFragment activity)
    {
        // Mode 6 has no case label of its own and is handled by the default branches.
        this(6, activity);
    }

    public ServiceTask(DekontActivity activity)
    {
        this(0, activity);
        // Starting result as an empty string is specific to this screen; the other constructors
        // leave it null.
        this.result = "";
    }

    // The second argument is not used
    public ServiceTask(DekontActivity activity, int i)
    {
        this(activity);
    }

    /**
     * Takes the mode directly, and any value without a case label is treated as a PasswordFragment
     * target, so target must be the type the mode expects or the casts throw.
     */
    public ServiceTask(int mode, Object activity)
    {
        super();
        this.target = activity;
        this.mode = mode;
    }
    
}
