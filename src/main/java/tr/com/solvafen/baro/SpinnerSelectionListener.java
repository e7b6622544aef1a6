/*
 * Reacts to a spinner choice on the account fragment by recording the position, showing the chosen
 * label in moreLabel, taking the entry at the same position of values as state, and starting a
 * BaroBackgroundTask.
 */
package tr.com.solvafen.baro;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final AccountFragment actvt;

    public SpinnerSelectionListener(AccountFragment origin)
    {
        actvt = origin;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        // Position 0 never loads anything, and picking the already selected position again starts
        // no new task.
        if(pos != 0)
        {
            if(actvt.selectedIndex != pos)
            {
                actvt.selectedIndex = pos;
                actvt.moreLabel.setText(parent.getSelectedItem().toString());
                actvt.state = ((java.util.ArrayList) actvt.values).get(pos);
                new BaroBackgroundTask(actvt).execute();
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0)
    {

    }
}
