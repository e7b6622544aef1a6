/*
 * Click handler for the FaturaFragment screen, where mode chooses the action. Mode 0 opens an
 * invoice-info dialog prefilled from fragment.invoiceInfo, and its save button hands the edited
 * fields to FaturaInfoSaveListener. Modes 1 and 2 open a date picker and record in pickerTarget
 * which date field it fills. Mode 3 requests the invoice list once both date fields are filled.
 * Any other mode stops the sliding panel and pops the fragment off the back stack.
 */
package tr.com.solvafen.baro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class FaturaClickListener implements View.OnClickListener {

	public final FaturaFragment fragment;
	public final int mode;
	
	public FaturaClickListener(FaturaFragment d0, int i) {
		mode = i;
		fragment = d0;
	}
	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0:	
			// hasInvoiceInfo guards every read of invoiceInfo below; when it is false the user
			// only sees an error toast.
			if (fragment.hasInvoiceInfo) {
				Dialog faturaBilgiDialog = new Dialog(fragment.activity);
				faturaBilgiDialog.setTitle("");
				// requestWindowFeature has to come before setContentView, or the platform throws
				// when the feature is requested after content is added.
				faturaBilgiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				faturaBilgiDialog.setContentView(R.layout.faturabilgilayout);
				faturaBilgiDialog.getWindow().setBackgroundDrawableResource(
						R.drawable.dialogborder);
				// The dialog takes 80% of the window's decor width, truncated to an int, so a 720
				// px wide window gives a 576 px dialog.
				faturaBilgiDialog.getWindow().setLayout(
						(int) (fragment.getActivity().getWindow().peekDecorView()
								.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
				faturaBilgiDialog.setCanceledOnTouchOutside(false);
				faturaBilgiDialog.show();
				TextView d1 = (TextView) faturaBilgiDialog.findViewById(R.id.duzYazi2);
				TextView d2 = (TextView) faturaBilgiDialog.findViewById(R.id.duzYazi3);
				TextView d3 = (TextView) faturaBilgiDialog.findViewById(R.id.duzYazi4);
				TextView d4 = (TextView) faturaBilgiDialog.findViewById(R.id.duzYazi5);
				TextView d5 = (TextView) faturaBilgiDialog.findViewById(R.id.duzYazi6);
				EditText edit1 = (EditText) faturaBilgiDialog.findViewById(R.id.bilgiEdit1);
				EditText edit2 = (EditText) faturaBilgiDialog.findViewById(R.id.bilgiEdit2);
				EditText edit3 = (EditText) faturaBilgiDialog.findViewById(R.id.bilgiEdit3);
				
				FrameLayout iptal = (FrameLayout) faturaBilgiDialog.findViewById(R.id.faturaIptalBut);
				FrameLayout kaydet = (FrameLayout) faturaBilgiDialog.findViewById(R.id.faturaGunBut);
							
				
				// Font indexes follow the list from AppUtils.loadFonts as used in FaturaFragment:
				// 2 for headings and 0 for input text.
				Typeface title = fragment.fonts.get(2);
				Typeface normal = fragment.fonts.get(0);
				
				
				d1.setTypeface(title);
				d2.setTypeface(title);
				d3.setTypeface(title);
				d4.setTypeface(title);
				d5.setTypeface(title);
				edit1.setTypeface(normal);
				edit2.setTypeface(normal);
				edit3.setTypeface(normal);
				
				
				edit1.setText(fragment.invoiceInfo.infoNoHtml);
				edit2.setText(fragment.invoiceInfo.taxOffice);
				edit3.setText(fragment.invoiceInfo.taxNumber);
				
				// Cancel only dismisses the dialog. Save copies the three fields into the fragment
				// and starts the update.
				iptal.setOnClickListener(new DismissClickListener(faturaBilgiDialog, 1));
				kaydet.setOnClickListener(new FaturaInfoSaveListener(fragment, faturaBilgiDialog, edit1, edit2, edit3));				
				
						
				
	
			} else {
				Toast.makeText(
						fragment.activity.getApplicationContext(),
						"Bilgilerinize erişilemedi!", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 1:
			// pickerTarget tells the shared datePickerListener which field to fill: 0 when the
			// picker is opened from the start-date field, 1 when it is opened from the end-date
			// field.
			fragment.pickerTarget = 0;
			// Both pickers open on pickerYear, pickerMonth and pickerDay, which onCreateView sets
			// to today.
			new DatePickerDialog(fragment.activity,
					fragment.datePickerListener, fragment.pickerYear,
					fragment.pickerMonth, fragment.pickerDay).show();
			break;
		case 2:
			fragment.pickerTarget = 1;
			new DatePickerDialog(fragment.activity,
					fragment.datePickerListener, fragment.pickerYear,
					fragment.pickerMonth, fragment.pickerDay).show();
			break;
		// Both dates must be entered. If either field is empty, a toast is shown and no request is
		// made.
		case 3:			if (fragment.startDateEdit.getText().length() == 0
					|| fragment.endDateEdit.getText().length() == 0)
				Toast.makeText(fragment.activity.getApplicationContext(),
						"Lütfen tarih aralığı giriniz!", Toast.LENGTH_LONG)
						.show();
			else
				new BaroBackgroundTask2(fragment)
						.execute();
			break;
		default:
			// Setting animationDone stops SlideAnimationListener from starting the next slide, and
			// clearAnimation stops the current one, before the fragment is popped.
			fragment.animationDone = true;
			fragment.balanceLayout.clearAnimation();
			fragment.moreView.clearAnimation();
			fragment.getFragmentManager().popBackStack();
			break;
		}
	}

}
