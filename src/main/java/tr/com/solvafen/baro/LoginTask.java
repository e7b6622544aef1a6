/*
 * Runs one of three login-related network calls off the UI thread behind a modal progress dialog.
 * Kind 0 sends the entered SMS code with the device's ANDROID_ID and the session login token. Kind
 * 1 requests a password reset with the username and the first non-loopback IP address. Any other
 * kind fetches the person's info by username and ANDROID_ID. doInBackground sets
 * loginActivity.isConnectionSuccess to true before the call and false if it throws, and
 * onPostExecute reads that flag to tell a connection failure from a server answer. String replies
 * are split on '#', with a status in the first field and a message to toast in the second.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.Window;
import android.widget.Toast;

import common.AppGlobals;
import common.CircularCountdown;
import logging.ErrorLogger;
import model.PersonInfo;
import webservice.ServiceClient;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class LoginTask extends AsyncTask
{
    public final LoginActivity loginActivity;
    public Dialog dialog;
    /**
     * Chosen at construction; picks the branch in every lifecycle method.
     */
    public int kind = 0;

    public LoginTask ( final LoginActivity pTarget, final int kind )
    {
        this.kind = kind;
        this.loginActivity = pTarget;
    }

    // Kinds other than 1 and 2 fall back to kind 0
    public LoginTask ( final LoginActivity pTarget, final int kind, final int pFlag )
    {
        this ( pTarget, kind == 1 ? 1 : kind == 2 ? 2 : 0 );
    }

    @Override
    public final void onPreExecute ( )
    {
        switch ( kind )
        {
            case 0:
            case 1:
            case 2:
            default:
            {
                super.onPreExecute ();
                // requestFeature comes before setContentView because window features must be
                // requested before content is added. Outside touches do not close the dialog, so
                // it stays up until onPostExecute dismisses it.
                dialog = new Dialog ( loginActivity );
                dialog.getWindow ().setBackgroundDrawableResource ( R.drawable.radius );
                dialog.getWindow ().requestFeature ( Window.FEATURE_NO_TITLE );
                dialog.setCanceledOnTouchOutside ( false );
                dialog.setContentView ( R.layout.dialog );
                dialog.show ();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground ( final Object[] pParams )
    {
        switch ( kind )
        {
            case 0:
            {
                try
                {
                    // Setting the flag before the call keeps a false left over from an earlier
                    // failed run from surviving a successful one.
                    loginActivity.isConnectionSuccess = true;
                    final String deviceIdentifier = Settings.Secure.getString
                            (
                                    this.loginActivity.getContentResolver (),
                                    Settings.Secure.ANDROID_ID
                            );
                    this.loginActivity.BaroKartServis = new ServiceClient ();
                    final AppGlobals appGlobals = AppGlobals.getInstance ();
                    final String loginCode = loginActivity.editKod.getText ().toString ();
                    // The raw reply string is returned for onPostExecute to split.
                    String checkKey = this.loginActivity.BaroKartServis.verifySms ( deviceIdentifier, loginCode, appGlobals.loginToken );
                    return checkKey;
                }
                catch ( final Exception e )
                {
                    loginActivity.isConnectionSuccess = false;
                    ErrorLogger.log ( e );
                }
                return null;
            }
            case 1:
            {
                try
                {
                    loginActivity.isConnectionSuccess = true;
                    final String usernameEdit1 = loginActivity.username.getText ().toString ();
                    // Spaces are stripped from the username, so "12 345" is sent as "12345".
                    String username = usernameEdit1.replace ( " ", "" );

                    this.loginActivity.BaroKartServis = new ServiceClient ();
                    // deviceIP stays null when no non-loopback address exists or listing the
                    // interfaces throws SocketException. The first match, in interface order, may
                    // be IPv4 or IPv6.
                    String deviceIP = null;
                    try
                    {
                        // First non-loopback address of any interface
                        search:
                        for ( Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces (); en.hasMoreElements (); )
                        {
                            NetworkInterface networkInterface = en.nextElement ();
                            for ( Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses (); enumIpAddr.hasMoreElements (); )
                            {
                                InetAddress inetAddress = enumIpAddr.nextElement ();
                                if ( ! inetAddress.isLoopbackAddress () )
                                {
                                    deviceIP = inetAddress.getHostAddress ();
                                    break search;
                                }
                            }
                        }
                    }
                    catch ( SocketException ex )
                    {
                        deviceIP = null;
                    }
                    String forgotPwdResult = this.loginActivity.BaroKartServis.forgotPassword ( username, deviceIP );
                    return forgotPwdResult;
                }
                catch ( final Exception e )
                {
                    loginActivity.isConnectionSuccess = false;
                    ErrorLogger.log ( e );
                }
                // On failure this falls through to the final return null.
                break;
            }
            default:
            {
                try
                {
                    loginActivity.isConnectionSuccess = true;
                    final String deviceIdentifier = Settings.Secure.getString
                            (
                                    this.loginActivity.getContentResolver (),
                                    Settings.Secure.ANDROID_ID
                            );
                    final String usernameEdit1 = loginActivity.username.getText ().toString ();
                    String username = usernameEdit1.replace ( " ", "" );

                    this.loginActivity.BaroKartServis = new ServiceClient ();
                    // bilgi is stored even when its gsm is null, but only a result with a gsm is
                    // returned; otherwise null reaches onPostExecute.
                    PersonInfo personInfoResult = this.loginActivity.BaroKartServis.getPersonInfo ( username, deviceIdentifier );
                    loginActivity.bilgi = personInfoResult;
                    if ( ( loginActivity.bilgi != null ) && ( loginActivity.bilgi.gsm != null ) )
                        return personInfoResult;
                }
                catch ( final Exception e )
                {
                    loginActivity.isConnectionSuccess = false;
                    ErrorLogger.log ( e );
                }
                break;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute ( final Object pResult )
    {
        // Toasted as is when the background call threw, that is, when isConnectionSuccess is
        // false.
        String pRet = "Bağlantı kurulamadı, Lütfen tekrar deneyin";
        switch ( kind )
        {
            case 0:
            {
                dialog.dismiss ();
                if ( loginActivity.isConnectionSuccess )
                {
                    // A null reply after a successful connection ends without any toast.
                    if ( pResult == null )
                        break;
                    final String[] vals = pResult.toString ().split ( "\\#" );
                    // Status "1" removes the countdown's pending tick, marks the session logged in
                    // and replaces this screen with LoggedActivity. The message is then toasted
                    // only if the reply has exactly two fields: "1#msg" navigates and toasts msg,
                    // "1" navigates silently, and "0#msg" only toasts msg.
                    if (vals[ 0 ].equals ( "1" ))
                    {
                        final CircularCountdown circularCountdown = loginActivity.circularCountdown;
                        circularCountdown.handler.removeCallbacks ( circularCountdown.tickRunnable );
                        final AppGlobals appGlobals = AppGlobals.getInstance ();
                        appGlobals.loggedIn = true;
                        final Intent intent = new Intent ( loginActivity.getApplicationContext (), LoggedActivity.class );
                        loginActivity.startActivity ( intent );
                        loginActivity.finish ();
                    }
                    if ( vals.length != 2 )
                        return;
                    pRet = vals[ 1 ];
                }
                Toast.makeText ( loginActivity, pRet, Toast.LENGTH_LONG ).show ();
                break;
            }
            case 1:
            {
                dialog.dismiss ();
                if ( loginActivity.isConnectionSuccess )
                {
                    if ( pResult == null )
                        break;
                    final String[] vals = pResult.toString ().split ( "\\#" );
                    // Status "0" only closes the list dialog; any other status also calls
                    // alert_click2. vals[1] is toasted in both cases, so the reply needs at least
                    // two fields.
                    if ( vals[ 0 ].equals ( "0" ))
                        loginActivity.listDialog.dismiss ();
                    else
                    {
                        loginActivity.listDialog.dismiss ();
                        loginActivity.alert_click2 ();
                    }
                    pRet = vals[ 1 ];
                }
                Toast.makeText ( loginActivity, pRet, Toast.LENGTH_LONG ).show ();
                break;
            }
            default:
            {
                final PersonInfo personInfoResult = ( PersonInfo ) pResult;
                dialog.dismiss ();
                if ( loginActivity.isConnectionSuccess )
                {
                // A null result here means the service gave no info or no gsm.
                if ( personInfoResult != null )
                {
                    loginActivity.telNo = loginActivity.bilgi.gsm;
                    // A stored number shorter than 10 characters leads to a toast asking for an
                    // update; otherwise alert_click runs and no toast appears.
                    if ( loginActivity.telNo.length () < 10 )
                        pRet = "Lütfen, telefon numaranızı güncelleyiniz!";
                    else
                    {
                        loginActivity.alert_click ();
                        break;
                    }
                }
                else
                    pRet = "Bilgilerinize ulaşılamadı, Lütfen tekrar deneyin";
            }
                Toast.makeText ( loginActivity, pRet, Toast.LENGTH_LONG ).show ();
                break;
            }
        }
    }
}
