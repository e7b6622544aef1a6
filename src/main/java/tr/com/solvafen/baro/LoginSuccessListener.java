/*
 * Acts both as a Play services success callback, which only writes a debug log line, and as a
 * DismissListener that closes the bilgilendirme dialog of the LoginActivity given at construction.
 */
package tr.com.solvafen.baro;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import callback.DismissListener;

public final class LoginSuccessListener implements OnSuccessListener<Void>, DismissListener
{
    public final LoginActivity activity;
    @Override
    public void onSuccess(Void Bundle)
    {
        Log.d("A", "Task Running");
    }
    @Override
    public void dismissDialog()
    {
        this.activity.bilgilendirme.dismiss();
    }
    public LoginSuccessListener(LoginActivity loginActivity)
    {
        this.activity = loginActivity;
    }
}
