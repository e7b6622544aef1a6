/*
 * Runs a card balance lookup or a receipt lookup for DekontActivity off the main thread and
 * applies the reply on it. onPreExecute shows a dialog that touching outside cannot dismiss.
 * doInBackground stores the reply and a success flag on the activity. onPostExecute dismisses that
 * dialog and reads those activity fields, not its own argument.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;
import logging.ErrorLogger;
import webservice.ServiceClient;

// type 0 refreshes the card balance, any other type loads the receipt details
public final class DekontLoadTask extends AsyncTask<Void, Void, Object> {
	public Dialog dialog;
	public int type;
	public final DekontActivity activity;

	public DekontLoadTask(DekontActivity dekontActivity, int i) {
		super();
		this.type = i;
		this.activity = dekontActivity;
	}

	public DekontLoadTask(DekontActivity dekontActivity, int i, int i2) {
		// The second int is ignored, and the first is folded so that every value except 1 gives
		// type 0.
		this(dekontActivity, i == 1 ? 1 : 0);
	}

	@Override
	public final Object doInBackground(Void... voidArr) {
		switch (this.type) {
			case 0:
				try {
					// The flag is set before the call, so only a thrown exception clears it; a
					// null reply still counts as connected.
					this.activity.isConnectionSuccess3 = true;
					this.activity.bakiye = (this.activity.BaroKartServis = new ServiceClient()).getCardBalance(this.activity.globals.customerId);
					return this.activity.bakiye;
				} catch (Exception e) {
					this.activity.isConnectionSuccess3 = false;
					ErrorLogger.log(e);
					return null;
				}
			default:
				try {
					this.activity.isConnectionSuccess = true;
					this.activity.dekont = (this.activity.BaroKartServis = new ServiceClient()).getReceiptInfo(this.activity.globals.customerId, this.activity.globals.receiptId);
					return this.activity.dekont;
				} catch (Exception e2) {
					this.activity.isConnectionSuccess = false;
					ErrorLogger.log(e2);
					return null;
				}
		}
	}

	@Override
	public final void onPostExecute(Object obj) {
		String str = "Bağlantı kurulamadı, Lütfen tekrar deneyin";
		switch (this.type) {
			case 0:
				this.dialog.dismiss();
				if (this.activity.isConnectionSuccess3) {
					// A connected reply without a balance skips the copy into globals and the new
					// screen, but this activity still finishes.
					if (!(this.activity.bakiye == null || this.activity.bakiye.balance == null)) {
						this.activity.globals.balance = this.activity.bakiye.balance;
						this.activity.globals.spentAmount = this.activity.bakiye.spent;
						this.activity.globals.loadedAmount = this.activity.bakiye.loaded;
						this.activity.globals.earnedAmount = this.activity.bakiye.earnings;
						this.activity.globals.cardInfo = this.activity.bakiye.personInfo;
						this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoggedActivity.class));
					}
					this.activity.finish();
					return;
				}
				// On a failed connection the activity stays open, so the user can try again.
				Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
				return;
			default:
				this.dialog.dismiss();
				// A reply with a receipt number fills the fields and keeps the screen open. A
				// connected reply without one switches to the second message. A failed connection
				// keeps the first message. Both failure cases show a toast and close the activity.
				if (this.activity.isConnectionSuccess) {
					if (!(this.activity.dekont == null || this.activity.dekont.dekontNo == null)) {
						this.activity.txt2.setText(this.activity.dekont.dekontNo);
						this.activity.txt4.setText(this.activity.dekont.date);
						this.activity.txt6.setText(this.activity.dekont.description);
						this.activity.txt10.setText(this.activity.dekont.payeeName);
						// The amount string is parsed by AppUtils and then formatted by
						// jeroensFormat before it is shown.
						this.activity.txt16.setText(this.activity.jeroensFormat(AppUtils.parseAmount(this.activity.dekont.amount)));
						return;
					}
					str = "Dekont bilgilerine erişilemedi.";
				}
				Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
				this.activity.finish();
				return;
		}
	}

	@Override
	public final void onPreExecute() {
		switch (this.type) {
			case 0:
				super.onPreExecute();
				this.dialog = new Dialog(this.activity);
				this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
				// The window feature must be requested before setContentView, because Android
				// rejects feature requests once content is set.
				this.dialog.getWindow().requestFeature(1);
				this.dialog.setContentView(R.layout.dialog);
				this.dialog.setCanceledOnTouchOutside(false);
				this.dialog.show();
				return;
			default:
				super.onPreExecute();
				this.dialog = new Dialog(this.activity);
				this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
				this.dialog.getWindow().requestFeature(1);
				this.dialog.setContentView(R.layout.dialog);
				this.dialog.setCanceledOnTouchOutside(false);
				this.dialog.show();
				return;
		}
	}
}
