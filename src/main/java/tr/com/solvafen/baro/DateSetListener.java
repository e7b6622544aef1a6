/*
 * Formats a date picked in a DatePickerDialog as dd.MM.yyyy and writes it into one of two date
 * fields on a screen chosen by kind: 0 for FaizHesapActivity, 1 for CubbeFragment, any other value
 * for FaturaFragment. The target is cast without a check, so it must be of the class that matches
 * the kind. A flag on that target picks the first field when it is 0 and the second otherwise.
 */
package tr.com.solvafen.baro;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final int kind;
    public final Object target;

    public DateSetListener ( final int pKind, final Object pTarget )
    {
        this.kind = pKind;
        this.target = pTarget;
    }

    @Override
    public final void onDateSet ( final DatePicker datePicker, int yil, int ay, int gun )
    {
        switch ( this.kind )
        {
            case 0:
            {
                String month;
                // The picker reports months from 0, so one is added. A single-digit month or day
                // gets a leading zero, so month index 2 and day 5 become "05.03." followed by the
                // year, which is written unpadded.
                ay += 1;
                if ( String.valueOf ( ay ).length () == 1 )
                    month = "0" + String.valueOf ( ay );
                else
                    month = String.valueOf ( ay );
                String day;
                if ( String.valueOf ( gun ).length () == 1 )
                    day = "0" + String.valueOf ( gun );
                else
                    day = String.valueOf ( gun );
                final FaizHesapActivity hesap = ( FaizHesapActivity ) this.target;
                // deger is set by InterestClickListener before it opens the picker: 0 fills bas,
                // anything else fills bit.
                if ( hesap.deger == 0 )
                    hesap.bas.setText ( ( day + "." + month + "." + yil ) );
                else
                    hesap.bit.setText ( ( day + "." + month + "." + yil ) );
                break;
            }
            case 1:
            {
                String month;
                ay = ay + 1;
                if ( String.valueOf ( ay ).length () == 1 )
                    month = "0" + String.valueOf ( ay );
                else
                    month = String.valueOf ( ay );
                String day;
                if ( String.valueOf ( gun ).length () == 1 )
                    day = "0" + String.valueOf ( gun );
                else
                    day = String.valueOf ( gun );
                final CubbeFragment ekran = ( CubbeFragment ) this.target;
                // clickCountB chooses firstEdit at 0 and secondEdit otherwise.
                if ( ekran.clickCountB == 0 )
                    ekran.firstEdit.setText ( ( day + "." + month + "." + yil ) );
                else
                    ekran.secondEdit.setText ( ( day + "." + month + "." + yil ) );
                break;
            }
            default:
            {
                String month;
                ay += 1;
                if ( String.valueOf ( ay ).length () == 1 )
                    month = "0" + String.valueOf ( ay );
                else
                    month = String.valueOf ( ay );
                String day;
                if ( String.valueOf ( gun ).length () == 1 )
                    day = "0" + String.valueOf ( gun );
                else
                    day = String.valueOf ( gun );
                final FaturaFragment fatura = ( FaturaFragment ) this.target;
                // pickerTarget chooses the start date field at 0 and the end date field otherwise.
                if ( fatura.pickerTarget == 0 )
                    fatura.startDateEdit.setText ( ( day + "." + month + "." + yil ) );
                else
                    fatura.endDateEdit.setText ( ( day + "." + month + "." + yil ) );
                break;
            }
        }
    }
}
