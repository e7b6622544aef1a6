package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.View;

public final class HizliTlDialogListener implements View.OnClickListener
{
	public final int mode;
	public final HizliTlActivity activity;
	public final Dialog dialog;

	public HizliTlDialogListener(HizliTlActivity activity, Dialog dialog, int mode)
	{
		this.mode = mode;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				dialog.dismiss();
				activity.edit4.setText("");
				activity.edit5.setText("");
				activity.edit6.setText("");
				activity.edit7.setText("");
				return;

			case 1:
				dialog.dismiss();
				new PaymentRequestTask(activity, 0, 0).execute();
				return;

			default:
				dialog.dismiss();
				return;
		}
	}
}
