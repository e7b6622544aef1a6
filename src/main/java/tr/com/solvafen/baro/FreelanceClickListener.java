package tr.com.solvafen.baro;

import android.view.View;
import android.widget.Toast;

import util.AppUtils;

/** The withholding screen: 0 back, 1 call, 2 calculate the amount typed. */
public final class FreelanceClickListener implements View.OnClickListener {
    public final SerbestMeslekActivity activity;
    public final int kind;

    public FreelanceClickListener(SerbestMeslekActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(activity.buttonClick);
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                if (activity.globals.contact != null)
                    AppUtils.dialNumber(activity.getApplicationContext(), activity.globals.contact);
                break;
            default:
                if (!activity.tutar.getText().toString().equals(".") && activity.tutar.getText().length() > 0)
                    new ServiceTask(activity).execute();
                else
                    Toast.makeText(activity.getApplicationContext(), "Lütfen hesaplanacak tutarı giriniz!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
