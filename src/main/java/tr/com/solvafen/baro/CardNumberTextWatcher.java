/*
 * Keeps a card number field formatted as groups of four digits separated by single spaces, with at
 * most 16 digits. In mode 0 the field is the login screen's username; in any other mode it is the
 * account fragment's balanceText. Each change reads the whole field and leaves it alone when it is
 * empty or already matches pattern. Otherwise it strips every non-digit, cuts the result to 16
 * digits, regroups it and writes it back with the cursor at the end. Writing back fires
 * onTextChanged again, but the regrouped text matches pattern, so the rewrite stops after one
 * round.
 */
package tr.com.solvafen.baro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public final class CardNumberTextWatcher implements TextWatcher
{
    public final Pattern pattern;
    public final Object target;
    /**
     * 0 makes onTextChanged cast target to LoginActivity and any other value to AccountFragment,
     * so target must be the type its constructor stored.
     */
    public final int mode;

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        String source = "";
        String cardNumber = "";
        int m = mode;
        int i = 0;

        switch (m)
        {
            case 0:
                LoginActivity loginActivity = (LoginActivity)target;
                source = loginActivity.username.getText().toString(); // <-- Burada kart numarasi tutulmaktadir.
                if(!source.isEmpty())
                {
                    // Partial input such as "1234 56" matches and is left as typed; "12345" or
                    // "1234 " (trailing space) does not match, since each group needs exactly four
                    // digits plus one space and the text must end in one to four digits.
                    if (!this.pattern.matcher(source).matches())
                    {
                        String digits = source.trim().replaceAll("[^\\d]", "");
                        digits = digits.substring(0, Math.min(digits.length(), 16));
                        while (i < digits.length())
                        {
                            // A space follows a group only when more digits come after it: for
                            // "12345", i=0 gives "1234 " because 4 < 5, then i=4 gives the tail
                            // "5", so the field becomes "1234 5"; eight digits give "1234 5678"
                            // with no trailing space.
                            cardNumber = cardNumber + ((i + 4 < digits.length()) ?
                                    (new StringBuilder().append(digits.substring(i, i + 4)).append(" ").toString()) :
                                    digits.substring(i));
                            i += 4;
                        }
                        loginActivity.username.setText(cardNumber);
                        // Puts the cursor after the last character so typing continues at the end
                        // of the rewritten text.
                        loginActivity.username.setSelection(loginActivity.username.getText().toString().length());
                    }
                }
                return;
            default:

                AccountFragment accountFragment = (AccountFragment)target;

                source = ((EditText)accountFragment.balanceText).getText().toString(); // <-- Burada kart numarasi tutulmaktadir.
                if(!source.isEmpty())
                {
                    if (!this.pattern.matcher(source).matches()) {
                        String digits = source.trim().replaceAll("[^\\d]", "");
                        digits = digits.substring(0, Math.min(digits.length(), 16));
                        String text = "";

                        while (i < digits.length())
                        {
                            text = text + ((i + 4 < digits.length()) ?
                                    (new StringBuilder().append(digits.substring(i, i + 4)).append(" ").toString()) : digits.substring(i));
                            i += 4;
                        }
                        ((EditText)accountFragment.balanceText).setText(text);
                        ((EditText)accountFragment.balanceText).setSelection(((EditText)accountFragment.balanceText).getText().toString().length());
                    }
                }
                return;
        }


    }

    public CardNumberTextWatcher(LoginActivity loginActivity)
    {
        this.mode = 0;
        this.target = loginActivity;
        this.pattern = Pattern.compile("^(\\d{4} {1}){0,3}\\d{1,4}$");

    }

    public CardNumberTextWatcher(AccountFragment accountFragment)
    {
        this.mode = 1;
        this.target = accountFragment;
        this.pattern = Pattern.compile("^(\\d{4} {1}){0,3}\\d{1,4}$");
    }
}
