package tr.com.solvafen.baro;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import model.BarListItem;

/** A choice in a list dialog: 0 opens the chosen lawyer's detail, 1 takes the chosen bar association. */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AvukatAraActivity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogItemClickListener(AvukatAraActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            Intent intent = new Intent(activity, AvukatDetayActivity.class);
            intent.putExtra("TCNo", activity.avukatList.items.get(position).identityNo);
            activity.startActivity(intent);
            return;
        }
        BarListItem bar = activity.baroIL.items.get(position);
        activity.baroSecim = bar.id;
        activity.baroSecim2 = bar.name;
        activity.baro.setText(bar.name);
        dialog.dismiss();
    }
}
