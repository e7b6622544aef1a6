/*
 * Normalizes an amount field when it loses focus and empties it when it gains focus, for
 * HizliTlActivity's edit2 in mode 0 or AccountFragment's moreText in any other mode. On blur, an
 * empty entry or a lone '.' only loses focus; otherwise the text goes through
 * MoneyFormatter.parse, is compared as a double with the minimum amount, and is written back
 * through MoneyFormatter.format.
 */
package tr.com.solvafen.baro;

import android.view.View;
import android.widget.EditText;

import common.MoneyFormatter;

public final class FocusAmountListener implements View.OnFocusChangeListener {

    public final int mode;

    public final Object target;

    public FocusAmountListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                HizliTlActivity activity = (HizliTlActivity) this.target;
                EditText inputText = activity.edit2;
                if(!hasFocus){
                    if(activity.edit2.getText().toString().equals("") || activity.edit2.getText().toString().equals(".") || activity.edit2.getText().toString() == null){
                        activity.edit2.clearFocus();
                    }else{
                        // The parsed text must be something Double.valueOf accepts, or
                        // NumberFormatException escapes the listener.
                        String amount_s = MoneyFormatter.parse(activity.edit2.getText().toString());

                        // amounts below the minimum are raised to it
                        if(!(Double.valueOf(amount_s)<Double.valueOf(activity.globals.minAmount))) {
                            // An amount equal to the minimum counts as not below it; with a
                            // minimum of 10, typing 15 writes format(15.0) and typing 5 writes
                            // format(10.0).
                            activity.edit2.setText(MoneyFormatter.format(Double.valueOf(amount_s)));
                        }else{
                            activity.edit2.setText(MoneyFormatter.format(Double.valueOf(activity.globals.minAmount)));
                        }
                    }
                }else{
                    // Gaining focus wipes the field, so the user retypes the amount instead of
                    // editing the formatted value.
                    inputText.setText("");
                }
                break;
            }
            default: {
                // Same steps as mode 0, but on account.moreText, cast to EditText each time, with
                // the minimum taken from account.session.
                AccountFragment account = (AccountFragment) this.target;
                EditText inputText = (EditText) account.moreText;
                if(!hasFocus){
                    if(((EditText)account.moreText).getText().toString().equals("") || ((EditText)account.moreText).getText().toString().equals(".") || ((EditText)account.moreText).getText().toString() == null){
                        ((EditText)account.moreText).clearFocus();
                    }else{
                        String amount_s = MoneyFormatter.parse(((EditText)account.moreText).getText().toString());

                        if(!(Double.valueOf(amount_s)<Double.valueOf(account.session.minAmount))) {
                            ((EditText)account.moreText).setText(MoneyFormatter.format(Double.valueOf(amount_s)));
                        }else{
                            ((EditText)account.moreText).setText(MoneyFormatter.format(Double.valueOf(account.session.minAmount)));
                        }
                    }
                }else{
                    inputText.setText("");
                }
                break;
            }
        }
    }
}
