package tr.com.solvafen.baro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import model.BarListItem;

/** A choice in a list dialog: 0 opens the chosen lawyer's detail, 1 takes the chosen bar association, 2 the chosen court. */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogItemClickListener(Activity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            Intent intent = new Intent(activity, AvukatDetayActivity.class);
            intent.putExtra("TCNo", ((AvukatAraActivity) activity).avukatList.items.get(position).identityNo);
            activity.startActivity(intent);
            return;
        }
        if (mode == 2) {
            VekaletUcretiActivity vekalet = (VekaletUcretiActivity) activity;
            vekalet.vekaletMah.setText(vekalet.array[position]);
            vekalet.vekaletMah.setVisibility(View.VISIBLE);
        } else {
            AvukatAraActivity search = (AvukatAraActivity) activity;
            BarListItem bar = search.baroIL.items.get(position);
            search.baroSecim = bar.id;
            search.baroSecim2 = bar.name;
            search.baro.setText(bar.name);
        }
        dialog.dismiss();
    }
}
