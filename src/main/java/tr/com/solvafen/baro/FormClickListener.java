/*
 * Handles the buttons of an AccountFragment payment form, with mode choosing the action. Mode 0
 * checks six EditText fields of the owner in a fixed order and shows a short Turkish toast for the
 * first failed rule. Only when every rule passes does it raise the amount to the session minimum,
 * disable the pay button and start a RequestTask. Mode 1 hides the owner's values layout, and any
 * other mode leaves the fragment.
 */
package tr.com.solvafen.baro;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import common.MoneyFormatter;

public final class FormClickListener implements View.OnClickListener {

    // Selects which button of the fragment this listener handles
    public final int mode;

    public final AccountFragment owner;

    public FormClickListener(AccountFragment accountFragment, int mode) {
        this.mode = mode;
        owner = accountFragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // All six fields must be non-empty before any other rule runs, and each owner
                // field must hold an EditText at click time or the cast throws.
                if ((((EditText) owner.moreText).getText().length() != 0) && (((EditText) owner.titleText).getText().length()
                        != 0) && (((EditText) owner.balanceText).getText().length() != 0) &&
                        (((EditText) owner.statementLayout).getText().length() != 0) &&
                        (((EditText) owner.listView).getText().length() != 0) &&
                        (((EditText) owner.inputView6).getText().length() != 0)) {
                    // Current date as "MM/yyyy", split so aDate[0] is the month and aDate[1] the
                    // four-digit year.
                    SimpleDateFormat sm = new SimpleDateFormat("MM/yyyy");
                    Calendar c = Calendar.getInstance();
                    Date date = c.getTime();
                    String strDate = sm.format(date);
                    String[] aDate = strDate.split("/");
                    // Spaces are removed before counting, so "1234 5678 9012 3456" counts as 16
                    // and passes; only shorter input is rejected. After that, an amount holding
                    // only "." counts as no amount.
                    if (((EditText) owner.balanceText).getText().toString().replaceAll(" ", "").length() < 16) {
                        Toast.makeText(owner.activity.getApplicationContext(),
                                "Lütfen 16 haneli kart numaranızı giriniz!",
                                Toast.LENGTH_SHORT).show();
                    } else if (((EditText) owner.moreText).getText().toString().equals(".")) {
                        Toast.makeText(owner.activity.getApplicationContext(),
                                "Lütfen yüklenecek tutarı giriniz!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The month field must parse as an integer from 1 to 12; non-numeric text
                        // makes Integer.parseInt throw.
                        if ((Integer.parseInt(((EditText) owner.statementLayout).getText().toString())
                                <= 12) && (Integer.parseInt(((EditText) owner.statementLayout).getText().toString())
                                != 0)) {
                            // Compares months counted from year zero, with "20" put before the
                            // two-digit year. Example: month 03, year 27 gives 2027*12+3 = 24327;
                            // on 05/2025 today is 24305, so the card passes, and a card expiring
                            // in the current month also passes because of >=.
                            if ((Integer.parseInt("20" + ((EditText) owner.listView).getText().toString()) * 12 + Integer.parseInt(((EditText) owner.statementLayout).getText().toString()) >=
                                    Integer.parseInt(aDate[1]) * 12 + Integer.parseInt(aDate[0]))) {
                                int cvcInt = ((EditText) owner.inputView6).getText().length();
                                if (cvcInt < 3) {
                                    Toast.makeText(owner.activity.getApplicationContext(),
                                            "Lütfen 3 haneli CVC kodunuzu giriniz!",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // If the parsed amount is below session.minAmount, the field
                                    // is overwritten with the formatted minimum; a minimum of 10
                                    // and an entry of 5 writes format(10.0) back.
                                    String nice = MoneyFormatter.parse(((EditText) owner.moreText).getText().toString());
                                    if (Double.valueOf(nice)
                                            < Double.valueOf(owner.session.minAmount))
                                        ((EditText) owner.moreText).setText(MoneyFormatter.format(
                                                Double.valueOf(owner.session.minAmount)));
                                    else
                                        ((EditText) owner.moreText).setText(MoneyFormatter.format(
                                                Double.valueOf(nice)));
                                    ((FrameLayout) owner.payButtonView).setClickable(false);
                                    // The pay button is made unclickable before the request
                                    // starts, so further taps on it are ignored.
                                    new RequestTask(owner, 1, 0).execute();
                                }
                            } else {
                                Toast.makeText(owner.activity.getApplicationContext(),
                                        "Son kullanma tarihinizi kontrol ediniz!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(owner.activity.getApplicationContext(),
                                    "Son kullanma tarihinizi kontrol ediniz!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(owner.activity.getApplicationContext(),
                            "Lütfen Boş Bırakmayınız!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                ((ConstraintLayout) owner.values).setVisibility(View.GONE);
                break;
            default:
                // Sets loaded and clears the animations on the two views before popping the back
                // stack.
                owner.loaded = true;
                owner.balanceLayout.clearAnimation();
                owner.moreLabel.clearAnimation();
                owner.getFragmentManager().popBackStack();
        }
    }
}
