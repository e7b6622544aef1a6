/*
 * Runs one of three network jobs off the UI thread, chosen by kind: a lawyer search for
 * AvukatAraActivity (0), an app settings fetch for MainActivity (1), or an invoice query for
 * FaturaFragment (2, which is also the default). onPreExecute shows a progress dialog on the
 * target for kinds 0 and 2. doInBackground calls ServiceClient and writes its results and success
 * flags straight into the target's fields. onPostExecute then reads those flags and the returned
 * object to dismiss the dialog, show a toast, or build the next screen. Because the target is held
 * as Object and cast per kind, kind and target type must match or a ClassCastException is thrown.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;
import parser.AvukatJsonParser;
import model.AppInfo;
import model.AvukatListResult;
import model.PurchaseHistory;
import webservice.ServiceClient;

public final class BaroBackgroundTask2 extends AsyncTask<Void, Void, Object> {

	/**
	 * Activity or fragment whose fields this task reads and writes; its class must match kind.
	 */
	public final Object target;
	/**
	 * Branch selector used by all three callbacks; any value other than 0 or 1 takes the invoice
	 * branch.
	 */
	public int kind;

	/**
	 * General constructor; the caller is responsible for pairing operationType with a target of
	 * the matching class.
	 */
	public BaroBackgroundTask2(int operationType, Object targetReference) {
		super();
		this.kind = operationType;
		this.target = targetReference;
	}

	/**
	 * Each typed constructor fixes the kind that matches its argument, so the casts in every
	 * callback stay consistent.
	 */
	public BaroBackgroundTask2(FaturaFragment fragment) {
		this(2, fragment);
	}

	public BaroBackgroundTask2(MainActivity activity) {
		this(1, activity);
	}

	public BaroBackgroundTask2(AvukatAraActivity activity) {
		this(0, activity);
	}

	@Override
	public final Object doInBackground(Void[] args) {
		Object result = null;
		int type = kind;
		Object targetObj = target;
		switch (type) {
		case 0: {
			try {

				AvukatAraActivity act = (AvukatAraActivity) targetObj;
				// The flag is set true before any work so that an exception anywhere in the try
				// turns it false in the catch, which onPostExecute reports as a connection
				// failure.
				act.isConnectionSuccess2 = true;

				String avukatAdi = act.edit1.getText().toString();
				String avukatSoyadi = act.edit2.getText().toString();
				String ilce = act.edit3.getText().toString();
				act.BaroKartServis = new ServiceClient();
				String response = act.BaroKartServis.listLawyers(
						act.baroSecim, act.baroSecim2, ilce, avukatAdi,
						avukatSoyadi, act.AramaTip);
				JSONObject jsonObj = null;

				try {
					// Wraps the raw response as the value of a "data" key, so a response of [...]
					// becomes {"data":[...]}; a malformed response leaves jsonObj null.
					jsonObj = new JSONObject("{\"data\":" + response + "}");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				try {
					act.avukatList = AvukatJsonParser.parseAvukatList(jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure leaves a null list, which onPostExecute treats the same way
					// as a failed connection.
					act.avukatList = null;
				}

				result = act.avukatList;
				break;
			} catch (Exception e) {
				AvukatAraActivity act = (AvukatAraActivity) targetObj;
				act.isConnectionSuccess2 = false;
				ErrorLogger.log(e);
				result = null;
				break;
			}
		}
		case 1: {
			try {
				MainActivity act = (MainActivity) targetObj;
				act.BaroKartServis = new ServiceClient();
				act.isConnectionSuccess = true;
				act.bilgi = act.BaroKartServis.getAppInfo();
				// The settings object is returned only when virtualPosId is present, but act.bilgi
				// is set either way, and onPostExecute reads act.bilgi rather than this result.
				if (act.bilgi != null && act.bilgi.virtualPosId != null) {
					result = act.bilgi;
				}
				break;
			} catch (Exception e) {
				MainActivity act = (MainActivity) targetObj;
				act.isConnectionSuccess = false;
				e.printStackTrace();
				break;
			}
		}
		// Default shares the invoice block, so unknown kinds are treated as kind 2.
		default:
		case 2: {
			try {

				FaturaFragment frag = (FaturaFragment) targetObj;
				// Marked loaded before the request; the catch resets it so onPostExecute can tell
				// a failure from an empty result.
				frag.loaded = true;
				// The date strings are passed to the service exactly as typed, with no validation
				// here.
				String ticket = frag.globals.customerId;
				String startDate = frag.startDateEdit.getText().toString();
				String endDate = frag.endDateEdit.getText().toString();
				frag.cardService = new ServiceClient();
				frag.invoiceList = frag.cardService.getInvoices(ticket, startDate,
						endDate);

				result = frag.invoiceList;
				break;
			} catch (Exception e) {
				FaturaFragment frag = (FaturaFragment) targetObj;
				frag.loaded = false;
				ErrorLogger.log(e);
				result = null;
				break;
			}
		}
		}
		return result;
	}

	@Override
	public final void onPostExecute(final Object result) {
		int type = kind;
		Object targetObj = target;
		switch (type) {
		case 0:
			AvukatAraActivity act = (AvukatAraActivity) targetObj;
			AvukatListResult avukatResult = (AvukatListResult) result;
			// A false flag or a null result both lead to the connection error; only the
			// empty-result and error paths dismiss the dialog here, and the success path hands
			// over to listele_click.
			if (!act.isConnectionSuccess2 || avukatResult == null) {
				act.mProgressDialog.dismiss();
				Toast.makeText(act.getApplicationContext(),
						"Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
			} else {
				if (avukatResult.items.size() != 0)
					act.listele_click();
				else {
					act.mProgressDialog.dismiss();
					Toast.makeText(act.getApplicationContext(),
							"Sonuç Bulunamadı!", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case 1:
			MainActivity mainAct = (MainActivity) targetObj;
			AppInfo appInfo = (AppInfo) result;
			// Kind 1 shows no dialog, so a failure only increments sayac2 and posts a
			// DeferredActionRunnable in mode 2 on the activity's handler one second later.
			if (!mainAct.isConnectionSuccess) {
				mainAct.sayac2++;
				mainAct.handler.postDelayed(new DeferredActionRunnable(2, this), 1000);
			} else if (mainAct.bilgi == null || mainAct.bilgi.virtualPosId == null
					|| mainAct.bilgi.virtualPosId.equals("")) {
				Toast.makeText(mainAct, "Ayarlar yüklenemedi!", Toast.LENGTH_LONG).show();
			} else {

				mainAct.slide_down.cancel();
				mainAct.slide_up.cancel();

				// Copies the fetched settings into the shared globals before navigation, so later
				// screens can read them.
				mainAct.globals.kanalKodu = mainAct.bilgi.virtualPosType;
				mainAct.globals.paramNo = mainAct.bilgi.virtualPosId;
				mainAct.globals.contact = mainAct.bilgi.callCenter;
				mainAct.globals.optionsText = mainAct.bilgi.calcProxyType;
				mainAct.globals.minAmount = mainAct.bilgi.minTlLoadAmount;
				String android_id = Settings.Secure.getString(
						mainAct.getContentResolver(), Settings.Secure.ANDROID_ID);

				// onPostExecute runs on the main thread, so this Handler posts to the main looper;
				// the menu task receives ANDROID_ID and runs two seconds later.
				Handler handler2 = new Handler();
				handler2.postDelayed(
						new MenuNavigationTask(0, this, android_id),
						2000);
			}
			break;
		case 2:
		default:
			FaturaFragment frag = (FaturaFragment) targetObj;
			PurchaseHistory invoices = (PurchaseHistory) result;
			// Three outcomes: a failed request, no invoices (null or empty list), or a dialog
			// listing them.
			if (!frag.loaded) {
				frag.invoiceDialog.dismiss();
				Toast.makeText(frag.activity.getApplicationContext(),
						"Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
			} else if (invoices == null || invoices.items.size() == 0) {

				frag.invoiceDialog.dismiss();
				Toast.makeText(frag.activity.getApplicationContext(),
						"Fatura bilginiz bulunmamaktadır!", Toast.LENGTH_LONG).show();
			} else {

				final Dialog dialog = new Dialog(frag.activity);
				dialog.setTitle("");
				// requestWindowFeature must run before setContentView, otherwise the platform
				// throws.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.faturalistelayout);
				dialog.getWindow().setBackgroundDrawableResource(
						R.drawable.dialogborder);
				// The dialog is 80% of the host window's width; for example, a 1080 px decor view
				// gives 864 px.
				int width = (int) (frag.getActivity().getWindow()
						.peekDecorView().getWidth() * 0.8);
				dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

				TextView fatYazi1 = (TextView) dialog.findViewById(R.id.fatYazi1);
				TextView fatYazi2 = (TextView) dialog.findViewById(R.id.fatYazi2);
				TextView fatYazi3 = (TextView) dialog.findViewById(R.id.fatYazi3);
				FrameLayout faturaListKapat = (FrameLayout) dialog
						.findViewById(R.id.faturaListKapat);
				// Font index 2 of the fragment's list is applied to all three labels.
				Typeface font = frag.fonts.get(2);
				fatYazi1.setTypeface(font);
				fatYazi2.setTypeface(font);
				fatYazi3.setTypeface(font);
				ListView listView = (ListView) dialog
						.findViewById(R.id.faturalistView);

				faturaListKapat.setOnClickListener(new DismissClickListener(dialog,
						0));

				MultiListAdapter adapter = new MultiListAdapter(frag,
						frag.activity.getApplicationContext());
				listView.setAdapter(adapter);
				// The runnable is queued on the list's message queue, so it runs after the dialog
				// and adapter setup above has finished.
				listView.post(new DeferredActionRunnable(4, frag));
			}
			break;
		}
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		int type = kind;
		Object targetObj = target;
		switch (type) {
		case 0:
			AvukatAraActivity act = (AvukatAraActivity) targetObj;
			act.mProgressDialog = new Dialog(act);
			act.mProgressDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.radius);
			// Feature 1 is Window.FEATURE_NO_TITLE and has to be requested before setContentView.
			act.mProgressDialog.getWindow().requestFeature(1);
			act.mProgressDialog.setContentView(R.layout.dialog);
			act.mProgressDialog.setCanceledOnTouchOutside(false);
			act.mProgressDialog.show();
			break;
		case 1:
			break;
		case 2:
		default:
			FaturaFragment frag = (FaturaFragment) targetObj;
			// Stored on the fragment so that onPostExecute can dismiss this same dialog.
			frag.invoiceDialog = new Dialog(frag.activity);
			frag.invoiceDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.radius);
			frag.invoiceDialog.getWindow().requestFeature(1);
			frag.invoiceDialog.setContentView(R.layout.dialog);
			frag.invoiceDialog.setCanceledOnTouchOutside(false);
			frag.invoiceDialog.show();
			break;
		}
	}
}
