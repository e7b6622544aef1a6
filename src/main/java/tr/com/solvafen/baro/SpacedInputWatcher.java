/*
 * Groups characters typed into HizliTlActivity's edit1 (mode 0) or edit4 (any other mode) into
 * blocks of four separated by spaces, using state kept on the activity. onTextChanged undoes any
 * edit that makes a block longer than four by restoring the last saved text. Otherwise, while
 * keyDel (keyDel2 for edit4) is 0, it appends a space after each fourth character; a non-zero flag
 * skips that once and is reset. afterTextChanged copies the space-free card number into AppGlobals
 * once edit1 reaches 19 characters, four blocks of four plus three spaces.
 */
package tr.com.solvafen.baro;

import android.text.Editable;
import android.text.TextWatcher;

import common.AppGlobals;

public final class SpacedInputWatcher implements TextWatcher {

    public final int mode;
    public final HizliTlActivity activity;

    public SpacedInputWatcher(HizliTlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mode == 0) {
            // Shorter text leaves the stored card number as it was, so deleting characters does
            // not clear it.
            if (activity.edit1.getText().length() == 19) {
                AppGlobals.getInstance().cardNumber = activity.edit1.getText().toString().replaceAll(" ", "");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode == 0) {
            String[] controlSplit1 = activity.edit1.getText().toString().split(" ");
            boolean isOkay = true;
            // Splitting on single spaces means a run like "12345" fails the check.
            for (int i1 = 0; i1 < controlSplit1.length; i1++) {
                if (controlSplit1[i1].length() > 4) {
                    isOkay = false;
                }
            }
            if (isOkay) {
                // A new KeyPressListener replaces the previous one on each accepted change.
                activity.edit1.setOnKeyListener(new KeyPressListener(0, this));
                if (activity.keyDel == 0) {
                    // Lengths 4, 9 and 14 satisfy (length + 1) % 5 == 0, so "1234" becomes "1234
                    // "; at length 19 the text already has four blocks, so no fifth space is
                    // added.
                    if (((activity.edit1.getText().length() + 1) % 5) == 0 && activity.edit1.getText().toString().split(" ").length <= 3) {
                        // setText calls this watcher again; that nested call sees length 5, where
                        // (5 + 1) % 5 is not 0, so no second space is added, and setSelection then
                        // puts the cursor at the end.
                        activity.edit1.setText(activity.edit1.getText() + " ");
                        activity.edit1.setSelection(activity.edit1.getText().length());
                    }
                    activity.savedValue1 = activity.edit1.getText().toString();
                } else {
                    // After a deletion the text is saved as it is and the flag is reset, so the
                    // next keystroke is formatted again.
                    activity.savedValue1 = activity.edit1.getText().toString();
                    activity.keyDel = 0;
                }
            } else {
                // Restoring the saved text undoes the change; the setText call runs this watcher
                // again on text that passes the check.
                activity.edit1.setText(activity.savedValue1);
            }
        } else {
            // Mirrors the edit1 branch using keyDel2 and savedValue2; afterTextChanged has no step
            // for this field.
            String[] controlSplit2 = activity.edit4.getText().toString().split(" ");
            boolean isOkay = true;
            for (int i1 = 0; i1 < controlSplit2.length; i1++) {
                if (controlSplit2[i1].length() > 4) {
                    isOkay = false;
                }
            }

            if (isOkay) {
                activity.edit4.setOnKeyListener(new KeyPressListener(1, this));
                if (activity.keyDel2 == 0) {
                    if (((activity.edit4.getText().length() + 1) % 5) == 0 && activity.edit4.getText().toString().split(" ").length <= 3) {
                        activity.edit4.setText(activity.edit4.getText() + " ");
                        activity.edit4.setSelection(activity.edit4.getText().length());
                    }
                    activity.savedValue2 = activity.edit4.getText().toString();
                } else {
                    activity.savedValue2 = activity.edit4.getText().toString();
                    activity.keyDel2 = 0;
                }
            } else {
                activity.edit4.setText(activity.savedValue2);
            }
        }
    }

}
