/*
 * Handles key events for several screens, with mode choosing both the behaviour and the type
 * target is cast to: modes 0 and 1 expect a SpacedInputWatcher, 2 a HizliTlActivity, 3 a
 * LoginActivity and any other an AccountFragment. Returning true consumes the key; false lets the
 * view process it as usual.
 */
package tr.com.solvafen.baro;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public final class KeyPressListener implements View.OnKeyListener {

    // Selects which screen's key handling applies
    public final int mode;

    public final Object target;

    public KeyPressListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                // Sets the flag on the watcher's activity for both down and up delete events, and
                // returns false so the character is still deleted.
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    ((SpacedInputWatcher) target).activity
                            .keyDel = 1;
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    ((SpacedInputWatcher) target).activity
                            .keyDel2 = 1;
                return false;
            case 2:
                HizliTlActivity hizliTlActivity = (HizliTlActivity) target;
                // Runs for every key event, before the Enter check, copying the hint of edit2 into
                // pid.
                hizliTlActivity.pid = hizliTlActivity.edit2.getHint().toString();
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    hizliTlActivity.edit2.requestFocus();
                    return true;
                }
                return false;
            case 3:
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    LoginActivity loginActivity = (LoginActivity) target;
                    InputMethodManager imm = (InputMethodManager)
                            loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard, then starts BaroBackgroundTask only when both
                    // username and password are non-empty and otherwise asks for them in a toast;
                    // Enter is consumed either way.
                    imm.hideSoftInputFromWindow(loginActivity.password
                            .getWindowToken(), 0);
                    if ((loginActivity.username.getText().length() != 0) &&
                            (loginActivity.password.getText().length() != 0))
                        new BaroBackgroundTask(loginActivity).execute();
                    else
                        Toast.makeText(loginActivity.getApplicationContext(),
                                "Bilgilerinizi giriniz!",
                                Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            default:
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Enter on key-down moves focus to the fragment's moreText field.
                    AccountFragment hesapExtreActivity = (AccountFragment) target;
                    ((EditText) hesapExtreActivity.moreText).requestFocus();
                    return true;
                }
                return false;
        }
    }
}
