package tr.com.solvafen.baro;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

public final class DateRangeClickListener implements View.OnClickListener
{
	public final int mode;
	public final CubbeFragment fragment;

	public DateRangeClickListener(CubbeFragment fragment, int mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				fragment.clickCountB = 0;
				new DatePickerDialog(fragment.activity, fragment.dateSetListener, fragment.year, fragment.month, fragment.day).show();
				return;

			case 1:
				fragment.clickCountB = 1;
				new DatePickerDialog(fragment.activity, fragment.dateSetListener, fragment.year, fragment.month, fragment.day).show();
				return;

			case 2:
				if((fragment.firstEdit.getText().length() != 0 && fragment.secondEdit.getText().length() != 0))
				{
					new BaroBackgroundTask(fragment).execute();
				}
				else
				{
					Toast.makeText(fragment.activity.getApplicationContext(), "Lütfen tarih aralığı giriniz!", Toast.LENGTH_LONG).show();
				}
				return;

			default:
				fragment.animating = true;
				fragment.balanceLayout.clearAnimation();
				fragment.scrollMoreView.clearAnimation();
				fragment.getFragmentManager().popBackStack();
				return;
		}
	}
}
