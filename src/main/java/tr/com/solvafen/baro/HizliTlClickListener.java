/*
 * Handles the buttons of the HizliTlActivity screen, with mode choosing the action. Mode 0 checks
 * seven fields in order: all filled, both card numbers, amount, expiry month and date, then CVC.
 * It shows a Turkish toast for the first failure, and when all pass it raises the amount to
 * globals.minAmount, disables the yukle button and starts a PaymentRequestTask. Modes 1 to 4
 * animate the tapped view, then close the screen, open the contact link, or start the Facebook or
 * Twitter intent; any other mode opens infoActivity.
 */
package tr.com.solvafen.baro;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import util.AppUtils;

public final class HizliTlClickListener implements View.OnClickListener {

    // Selects which button of the screen this listener handles
    public final int mode;

    public final HizliTlActivity activity;

    public HizliTlClickListener(HizliTlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // All seven fields must be non-empty before any other rule is checked.
                if ((activity.edit1.getText().length() != 0) && (activity.edit2.getText().length()
                        != 0) && (activity.edit3.getText().length() != 0) &&
                        (activity.edit4.getText().length() != 0) &&
                        (activity.edit5.getText().length() != 0) &&
                        (activity.edit6.getText().length() != 0) &&
                        (activity.edit7.getText().length() != 0)) {
                    // Current date as "MM/yyyy", split so aDate[0] is the month and aDate[1] the
                    // four-digit year.
                    SimpleDateFormat sm = new SimpleDateFormat("MM/yyyy");
                    Calendar c = Calendar.getInstance();
                    Date date = c.getTime();
                    String strDate = sm.format(date);
                    String[] aDate = strDate.split("/");
                    // Both edit1 and edit4 must reach 16 characters once spaces are removed; a
                    // failure in either shows the same message. After that, edit2 holding only "."
                    // counts as no amount.
                    if ((activity.edit1.getText().toString().replaceAll(" ", "").length() < 16) ||
                            (activity.edit4.getText().toString().replaceAll(" ", "").length() < 16)) {
                        Toast.makeText(activity.getApplicationContext(),
                                "Lütfen 16 haneli kart numaranızı giriniz!",
                                Toast.LENGTH_SHORT).show();
                    } else if (activity.edit2.getText().toString().equals(".")) {
                        Toast.makeText(activity.getApplicationContext(),
                                "Lütfen yüklenecek tutarı giriniz!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // edit5 must parse as an integer from 1 to 12; non-numeric text makes
                        // Integer.parseInt throw.
                        if ((Integer.parseInt(activity.edit5.getText().toString()) <= 12) &&
                                (Integer.parseInt(activity.edit5.getText().toString()) != 0)) {
                            // Expiry is compared in months, with "20" put before edit6. Example:
                            // edit5 "03", edit6 "27" gives 2027*12+3 = 24327; on 05/2025 today is
                            // 24305, so it passes, and the current month itself passes because of
                            // >=.
                            if ((Integer.parseInt("20" + activity.edit6.getText().toString()) * 12 + Integer.parseInt(activity.edit5.getText().toString()) >=
                                    Integer.parseInt(aDate[1]) * 12 + Integer.parseInt(aDate[0]))) {
                                // Only the length of edit7 is checked, and it must be at least 3.
                                int cvcInt = activity.edit7.getText().length();
                                if (cvcInt < 3) {
                                    Toast.makeText(activity.getApplicationContext(),
                                            "Lütfen 3 haneli CVC kodunuzu giriniz!",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // Uses the activity's own mny formatter; an amount below
                                    // globals.minAmount is replaced in edit2 by the formatted
                                    // minimum, otherwise by the parsed amount reformatted.
                                    String nice = activity.mny.parse(
                                            activity.edit2.getText().toString());
                                    if (Double.valueOf(nice)
                                            < Double.valueOf(activity.globals.minAmount))
                                        activity.edit2.setText(activity.mny.format(
                                                Double.valueOf(activity.globals.minAmount)));
                                    else
                                        activity.edit2.setText(activity.mny.format(
                                                Double.valueOf(nice)));
                                    // yukle is made unclickable before the task starts, so further
                                    // taps on it are ignored.
                                    activity.yukle.setClickable(false);
                                    new PaymentRequestTask(activity, 1, 0).execute();
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(),
                                        "Son kullanma tarihinizi kontrol ediniz!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                    "Son kullanma tarihinizi kontrol ediniz!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            "Lütfen Boş Bırakmayınız!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                v.startAnimation(activity.buttonClick);
                activity.finish();
                break;
            case 2:
                v.startAnimation(activity.buttonClick);
                if (activity.globals.contact != null)
                    AppUtils.openLink(activity.getApplicationContext(),
                            activity.globals.contact.toString());
                break;
            case 3:
                v.startAnimation(activity.buttonClick);
                // The intent comes from a static helper on HizliTlActivity built from this
                // activity.
                activity.startActivity(HizliTlActivity.getOpenFacebookIntent(activity));
                break;
            case 4:
                v.startAnimation(activity.buttonClick);
                activity.startActivity(HizliTlActivity.getOpenTwitterIntent(activity));
                break;
            default:
                v.startAnimation(activity.buttonClick);
                // Any mode above 4 reaches this branch.
                activity.startActivity(new Intent(
                        activity.getApplicationContext(), infoActivity.class));
                break;
        }
    }
}
