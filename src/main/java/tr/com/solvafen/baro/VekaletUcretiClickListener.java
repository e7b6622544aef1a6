package tr.com.solvafen.baro;

import android.view.View;
import android.widget.Toast;

import util.FontLoader;

public final class VekaletUcretiClickListener implements View.OnClickListener
{
	public final int mode;
	public final VekaletUcretiActivity activity;

	public VekaletUcretiClickListener(VekaletUcretiActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				v.startAnimation(activity.buttonClick);
				activity.finish();
				return;

			case 1:
				v.startAnimation(activity.buttonClick);
				if(!(activity.globals.contact == null))
					FontLoader.share(activity.getApplicationContext(), activity.globals.contact.toString());
				return;

			default:
				if(!activity.tutar.getText().toString().equals(".") && activity.tutar.getText().length() > 0)
				{
					if(activity.r1.isChecked())
					{
						if(!activity.vekaletMah.getText().toString().equals(""))
							new ServiceTask(activity).execute();
						else
						{
							Toast.makeText(activity.getApplicationContext(), "Lütfen mahkeme tipini seçiniz!", Toast.LENGTH_SHORT).show();
							activity.r2.setChecked(true);
							activity.vekaletMah.setText("");
						}
					}
					else
						new ServiceTask(activity).execute();
				}
				else
					Toast.makeText(activity.getApplicationContext(), "Lütfen hesaplanacak tutarı giriniz!", Toast.LENGTH_SHORT).show();
				return;
		}
	}
}
