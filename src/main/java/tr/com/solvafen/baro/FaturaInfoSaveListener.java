/*
 * Save action for the invoice-info dialog. It closes the dialog, copies the three edited fields
 * into the fragment's infoText1 to infoText3, and starts a ServiceTask for the fragment.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class FaturaInfoSaveListener implements View.OnClickListener {

	public final FaturaFragment fragment;
	public FaturaInfoSaveListener(FaturaFragment fragment, Dialog faturaBilgiDialog, EditText edit1, EditText edit2, EditText edit3){
		this.fragment = fragment;
		this.dialog = faturaBilgiDialog;
		this.field1 = edit1;
		this.field2 = edit2;
		this.field3 = edit3;
		
	}
	
	public final Dialog dialog;
	public final EditText field1;
	public final EditText field2;
	public final EditText field3;
	
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		// The texts are copied before the task starts, so the task sees the new values.
		fragment.infoText1 = field1.getText().toString() ;
		fragment.infoText2 = field2.getText().toString() ;
		fragment.infoText3 = field3.getText().toString();
				
		new ServiceTask(fragment).execute();
		
		
	}

}
