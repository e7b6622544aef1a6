/*
 * Runs one of two card requests off the main thread for HizliTlActivity and reports the reply on
 * the UI thread. Mode 0 sends a load request built from the form fields, a device IP and a hash;
 * any other mode asks for limit information, and a limit reply starting with "1" starts a fresh
 * mode-0 task with the same form. onPreExecute shows a progress dialog the user cannot cancel,
 * sendRequest calls ServiceClient, and onPostExecute dismisses the dialog, re-enables yukle and
 * splits the reply on '#' to choose a toast, a next screen or an alert. A failure is reported
 * through the activity's isConnectionSuccess flag, not through the return value.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import logging.ErrorLogger;
import util.AppUtils;
import webservice.ServiceClient;

public final class PaymentRequestTask extends AsyncTask<Object, Object, String> {

    /**
     * 0 means a load request; every other value is handled as a limit query.
     */
    public int mode;
    public Dialog progressDialog;
    public final HizliTlActivity activity;

    /**
     * val is ignored; mode 1 stays 1 and every other value becomes 0.
     */
    public PaymentRequestTask(HizliTlActivity activity, int mode, int val) {
            this(activity, mode == 1 ? 1 : 0);
    }

    /**
     * The mode is kept as given, so any non-zero value behaves as a limit query.
     */
    public PaymentRequestTask(HizliTlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final String doInBackground(Object[] objects) {
        // Both branches do the same thing; sendRequest itself switches on mode.
        switch (this.mode) {
            case 0: {
                return (this.sendRequest());
            }
            default: {
                return (this.sendRequest());
            }
        }
    }

    @Override
    public final void onPostExecute(String result) {
        switch (this.mode) {
            case 0: {
                // In mode 0 this dismissal fires DismissCallback mode 0, which clears edit4 to
                // edit7 on every reply, success or not.
                this.progressDialog.dismiss();
                this.activity.yukle.setClickable(true);
                Toast toast;
                // isConnectionSuccess is false only when sendRequest caught an exception; result
                // is then null and the else branch shows the retry toast.
                if(this.activity.isConnectionSuccess && result.toString().split("\\#") != null){
                    String[] controlSplit =  result.toString().split("\\#");
                    // A reply such as "1#A#B" stores "A" as paymentId, "B" as paymentData and the
                    // space-free card number in globals, then opens GuvenliOdemeActivity; this
                    // path needs at least three parts.
                    if(controlSplit[0].equals("1")){
                        this.activity.globals.paymentId = controlSplit[1];
                        this.activity.globals.paymentData = controlSplit[2];
                        this.activity.globals.cardNumber = this.activity.edit1.getText().toString().replace(" ","");
                        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GuvenliOdemeActivity.class));
                    }else if(controlSplit.length == 3){
                        // A reply not starting with "1" that has three parts shows its third part
                        // as the message.
                        Toast.makeText(this.activity.getApplicationContext(), controlSplit[2],
                                Toast.LENGTH_LONG).show();
                    }else if(controlSplit.length == 2){
                        // A two-part reply shows its second part, and a positive integer there is
                        // also taken as a receipt: "0#57" toasts "57", stores receiptId "57",
                        // opens DekontActivity and closes this activity.
                        Toast.makeText(this.activity.getApplicationContext(),controlSplit[1],
                                Toast.LENGTH_LONG).show();
                        if(HizliTlActivity.isInteger(controlSplit[1]) && Integer.parseInt(controlSplit[1])>0) {
                            this.activity.globals.receiptId = controlSplit[1];
                            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), DekontActivity.class));
                            this.activity.finish();
                        }
                    }else if(controlSplit.length == 1) {
                        // A reply without '#' is shown as it is.
                        Toast.makeText(this.activity.getApplicationContext(),controlSplit[0],
                                Toast.LENGTH_LONG).show();
                    }
                }else{
                    // The Turkish message says the connection could not be made and asks the user
                    // to try again.
                    toast = Toast.makeText(this.activity.getApplicationContext(),"Bağlantı kurulamadı, Lütfen tekrar"
                            + " deneyin",
                            Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
            }
            default: {
                this.progressDialog.dismiss();
                this.activity.yukle.setClickable(true);
                Toast toast;
                if(this.activity.isConnectionSuccess && result.toString().split("\\#") != null){
                    String[] controlSplit =  result.toString().split("\\#");
                    // "0#msg" goes to alert_click with msg, a first part of "1" chains a load
                    // request, and any other two-part reply goes to alert_click2; other shapes
                    // only close the dialog.
                    if(controlSplit[0].equals("0")){
                        this.activity.alert_click(controlSplit[1]);
                    }else if(controlSplit[0].equals("1")){
                        (new PaymentRequestTask(this.activity, 0)).execute();
                    }else if(controlSplit.length == 2){
                        this.activity.alert_click2(controlSplit[1]);
                    }
                }else{
                    toast = Toast.makeText(this.activity.getApplicationContext(),"Bağlantı kurulamadı, Lütfen tekrar"
                                    + " deneyin",
                            Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode){
            case 0: {
                super.onPreExecute();
                this.progressDialog = new Dialog(this.activity);
                // requestFeature has to come before setContentView, or Android throws
                // AndroidRuntimeException; the order here keeps that.
                this.progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                this.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                this.progressDialog.setContentView(R.layout.dialog);
                this.progressDialog.setCanceledOnTouchOutside(false);
                // With neither Back nor an outside touch able to close it, the dialog stays up
                // until onPostExecute dismisses it.
                this.progressDialog.setCancelable(false);
                // Only the load request gets a dismiss listener, so only it clears edit4 to edit7
                // afterwards.
                this.progressDialog.setOnDismissListener(new DismissCallback(0, this));
                this.progressDialog.show();
                break;
            }
            default: {
                super.onPreExecute();
                // Limit queries show the same dialog but have no dismiss listener.
                this.progressDialog = new Dialog(this.activity);
                this.progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
                this.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                this.progressDialog.setContentView(R.layout.dialog);
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                break;
            }
        }
    }
    /**
     * Runs on the worker thread. The flag is set true before any work, so only an exception inside
     * the try block leaves it false, with null returned.
     */
    public final String sendRequest() {
        String result = null;
        switch (this.mode) {
            case 0: {
                try {
                    this.activity.isConnectionSuccess = true;

                    // Strips the spaces SpacedInputWatcher inserts, so "1234 5678" is sent as
                    // "12345678".
                    final String cardNo = this.activity.edit1.getText().toString().replace(" ","");

                    // The amount goes through mny.parse before being sent and hashed.
                    final String amount = this.activity.mny.parse(activity.edit2.getText().toString());

                    final String paramNo = this.activity.globals.paramNo;

                    final String paramCvv = this.activity.globals.kanalKodu;

                    final String CCYCode = "1";

                    final String lang = "10008";

                    String controlHash = "";

                    final String firstName = this.activity.edit3.getText().toString();

                    // Only the last name has its spaces removed; the other text fields are sent as
                    // typed.
                    final String lastName = this.activity.edit4.getText().toString().replace(" ","");

                    final String address = this.activity.edit5.getText().toString();

                    final String country = this.activity.edit6.getText().toString();

                    final String city = this.activity.edit7.getText().toString();

                    // first non-loopback address of any interface
                    String IP = null;
                    // If listing fails with SocketException, or no non-loopback address exists, IP
                    // stays null and is sent as null.
                    try {
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        search:
                        while (interfaces.hasMoreElements()) {
                            NetworkInterface networkInterface = interfaces.nextElement();
                            Enumeration<InetAddress> addrs = networkInterface.getInetAddresses();
                            while (addrs.hasMoreElements()) {
                                InetAddress address2 = addrs.nextElement();
                                if (!address2.isLoopbackAddress()) {
                                    IP = address2.getHostAddress();
                                    // The labeled break leaves both loops at the first match, so
                                    // the address depends on enumeration order and may be IPv4 or
                                    // IPv6.
                                    break search;
                                }
                            }
                        }
                    } catch (SocketException e) {}

                    // Joins the values with '|': card "1111", amount "10.00" and paramNo "P" give
                    // "1111|10.00|P|1|10008", which is then passed to AppUtils.computeHash.
                    controlHash = cardNo + "|" + amount + "|" + paramNo + "|" + CCYCode + "|" + lang;
                    controlHash = AppUtils.computeHash(controlHash);

                    // A new ServiceClient is made for each request and kept on the activity.
                    this.activity.BaroKartServis = new ServiceClient();
                    result = this.activity.BaroKartServis.loadBalance(cardNo, amount, paramNo, paramCvv, firstName, lastName, address, country, city, IP, controlHash.trim());
                } catch (Exception exception) {
                    // Any exception, whether from reading the fields or from the service call,
                    // lands here: the flag is cleared, the error is logged and result stays null.
                    this.activity.isConnectionSuccess = false;
                    ErrorLogger.log(exception);
                }
                break;
            }
            default: {
                try {
                    this.activity.isConnectionSuccess = true;

                    final String cardNo = this.activity.edit1.getText().toString().replace(" ","");

                    final String amount = this.activity.mny.parse(activity.edit2.getText().toString());

                    // first non-loopback address of any interface
                    String IP = null;
                    try {
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        search:
                        while (interfaces.hasMoreElements()) {
                            NetworkInterface networkInterface = interfaces.nextElement();
                            Enumeration<InetAddress> addrs = networkInterface.getInetAddresses();
                            while (addrs.hasMoreElements()) {
                                InetAddress address2 = addrs.nextElement();
                                if (!address2.isLoopbackAddress()) {
                                    IP = address2.getHostAddress();
                                    break search;
                                }
                            }
                        }
                    } catch (SocketException e) {}

                    this.activity.BaroKartServis = new ServiceClient();
                    // The limit query sends only the card number, the amount and the IP.
                    result = this.activity.BaroKartServis.getLimitInfo(cardNo, amount, IP);
                } catch (Exception exception) {
                    this.activity.isConnectionSuccess = false;
                    ErrorLogger.log(exception);
                }
                break;
            }
        }
        return (result);
    }

}
