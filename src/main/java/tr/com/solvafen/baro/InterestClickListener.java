/*
 * Handles clicks on the FaizHesapActivity interest screen, with the kind choosing the action. The
 * actions are: close the screen, pass the contact text to FontLoader.copyToClipboard, open a date
 * picker for the start or end date, or validate the form and start ServiceTask. The date kinds
 * first set deger, the flag that DateSetListener kind 0 reads to choose between bas and bit.
 */
package tr.com.solvafen.baro;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import util.FontLoader;

public final class InterestClickListener implements View.OnClickListener
{
    public final FaizHesapActivity activity;
    public final int kind;

    public InterestClickListener ( final FaizHesapActivity pHesap, final int pKind )
    {
        this.kind = pKind;
        this.activity = pHesap;
    }

    @Override
    public final void onClick ( final View view )
    {
        switch ( this.kind )
        {
            case 0:
            {
                view.startAnimation ( this.activity.buttonClick );
                this.activity.finish ();
                break;
            }
            case 1:
            {
                view.startAnimation ( this.activity.buttonClick );
                // Nothing is passed on when globals.contact is null.
                if ( this.activity.globals.contact != null )
                    FontLoader.copyToClipboard ( this.activity.getApplicationContext (), this.activity.globals.contact.toString () );
                break;
            }
            case 2:
            {
            this.activity.deger = 0;
            // The picker opens on the activity's current year, month and day fields, with
            // reservationDate as its date-set callback.
            DatePickerDialog dialog = new DatePickerDialog(this.activity,
                    this.activity.reservationDate, this.activity.currentYear, this.activity.currentMonth,
                    this.activity.currentDay);
            dialog.show();

            break;
                    }
            case 3:
        {
            this.activity.deger = 1;
            DatePickerDialog dialog = new DatePickerDialog(this.activity,
                    this.activity.reservationDate, this.activity.currentYear, this.activity.currentMonth,
                    this.activity.currentDay);
            dialog.show();
            break;
        }
        default:
        {
            // Checks run in order: amount, then rate, then both dates. Only the first failing
            // check shows its toast, and a lone "." counts as empty for amount and rate. A new
            // ServiceTask is created on each click, since an AsyncTask instance can execute only
            // once.
            if ( ! this.activity.tutar.getText ().toString ().equals ( "." ) && ( this.activity.tutar.getText ().length () > 0 ))
            {
                if ( ! this.activity.oran.getText ().toString ().equals ( "." ) && ( this.activity.oran.getText ().length () > 0 ))
                {
                    if (( this.activity.bas.getText ().length () > 0 ) && ( this.activity.bit.getText ().length () > 0 ))
                    {
                        ServiceTask task = new ServiceTask ( this.activity );
                        task.execute ();
                    }
                    else
                        Toast.makeText ( this.activity.getApplicationContext (), "Lütfen boş bırakmayınız!", Toast.LENGTH_SHORT ).show ();
                }
                else
                    Toast.makeText ( this.activity.getApplicationContext (), "Lütfen faiz oranını kontrol ediniz!", Toast.LENGTH_SHORT ).show ();
            }
            else
                Toast.makeText ( this.activity.getApplicationContext (), "Lütfen hesaplanacak tutarı giriniz!", Toast.LENGTH_SHORT ).show ();
            break;
        }
        }
    }
}
