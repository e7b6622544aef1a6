/*
 * Dismisses the given dialog on click; every kind, 0, 1 or any other, does the same.
 */
package tr.com.solvafen.baro;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener ( final Dialog pDialog, final int pKind )
    {
        this.kind = pKind;
        this.dialog = pDialog;
    }

    @Override
    public final void onClick ( final View view )
    {
        switch ( this.kind )
        {
            case 0:
            default:
            {
                this.dialog.dismiss ();
                break;
            }
            case 1:
            {
                this.dialog.dismiss ();
                break;
            }
        }
    }
}
