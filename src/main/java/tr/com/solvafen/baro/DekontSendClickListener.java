/*
 * Handles the two buttons of the e-mail entry dialog. Type 0 reads the address from the EditText
 * passed as callback and starts the send task. Any other type treats callback as the Dialog and
 * dismisses it.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class DekontSendClickListener implements View.OnClickListener {
	public final int type;
	public final BaseActivity activity;
	public final KeyEvent.Callback callback;

	public DekontSendClickListener(BaseActivity baseActivity, KeyEvent.Callback callback, int i) {
		this.type = i;
		this.activity = baseActivity;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				// Type 0 requires callback to be an EditText and the activity to be a
				// DekontActivity, or these casts throw.
				EditText editText = (EditText) this.callback;
				if (editText.getText().length() != 0) {
					((DekontActivity) this.activity).mailAdres = editText.getText().toString();
					new ServiceTask((DekontActivity) this.activity, 0).execute();
					return;
				}
				Toast.makeText(this.activity.getApplicationContext(), "Lütfen e-mail adresinizi giriniz!", Toast.LENGTH_LONG).show();
				return;
			default:
				((Dialog) this.callback).dismiss();
				return;
		}
	}
}
