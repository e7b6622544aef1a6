/*
 * Handles clicks on the login screen, with action choosing what each click does. 0 closes
 * listDialog; 3 and 4 play buttonClick and open the social media intents; 5 opens infoActivity; 6
 * and any unlisted value start a LoginTask with different codes; 7 hides the soft keyboard.
 * Actions 1 and 2 first check the card number with its spaces removed and show a short toast when
 * it is not acceptable. Only a valid entry starts background work.
 */
package tr.com.solvafen.baro;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class LoginButtonClickListener implements View.OnClickListener
{
    public final int action;
    public final LoginActivity activity;
    public LoginButtonClickListener(LoginActivity loginActivity, int action)
    {
        this.action = action;
        this.activity = loginActivity;
    }
    @Override
    public void onClick(View v)
    {
        final LoginActivity loginActivity = activity;
        switch (action)
        {
            case 0:
                loginActivity.listDialog.dismiss();
                return;
            case 1:
                String message = "Lütfen 16 haneli BaroKart numaranızı giriniz!";
                // Spaces are stripped, so "1234 5678 9012 3456" counts as 16; any length of 16 or
                // more passes here, while action 2 demands exactly 16.
                if (loginActivity.username.getText().toString().replaceAll(" ", "").length() < 16)
                {
                    Toast.makeText(loginActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    new LoginTask(loginActivity, 2, 0).execute();
                }
                return;
            case 2:
                String message2 = "Lütfen 16 haneli BaroKart numaranızı giriniz!";
                Context context;
                String messageToDisplay;
                // The card number is checked before the password, which must be exactly 6
                // characters; only when both pass does BaroBackgroundTask start, returning before
                // the shared toast at the end.
                if (loginActivity.username.getText().toString().replaceAll(" ", "").length() != 16)
                {
                    context = loginActivity.getApplicationContext();
                    messageToDisplay = message2;
                }
                else if (loginActivity.password.getText().length() != 6)
                {
                    context = loginActivity.getApplicationContext();
                    messageToDisplay = "Lütfen 6 haneli BaroKart şifrenizi giriniz!";
                }
                else
                {
                    new BaroBackgroundTask(loginActivity).execute(); // Async Call
                    return;
                }
                Toast.makeText(context, messageToDisplay, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                v.startAnimation(loginActivity.buttonClick);
                loginActivity.startActivity(LoginActivity.getOpenFacebookIntent(loginActivity));
                return;
            case 4: // Sosyal Medya Butonları
                v.startAnimation(loginActivity.buttonClick);
                loginActivity.startActivity(LoginActivity.getOpenTwitterIntent(loginActivity));
                return;

            case 5:
                v.startAnimation(loginActivity.buttonClick);
                loginActivity.startActivity(new Intent(loginActivity.getApplicationContext(), infoActivity.class));
                return;
            case 6:
                new LoginTask(loginActivity, 0, 0).execute();
                return;
            case 7:
                LoginActivity.hideSoftKeyboard(loginActivity);
                return;
            // Covers every action value without its own label, such as 8.
            default:
                new LoginTask(loginActivity, 1, 0).execute(); // Async Call
                return;
        }
    }
    
}
