/*
 * Serves list rows for five screens: each constructor stores the host screen and fixes mode, and
 * every method switches on mode to read that host's list, pick a row layout and fill the row.
 * getCount returns the size of the matching host collection, while getItem and getItemId both
 * return the position itself. getView reuses convertView when one is given and inflates a layout
 * only otherwise. Rows are read from the host's fields on each call, so they show the host's
 * current data.
 */
package tr.com.solvafen.baro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import model.AvukatItem;
import model.CubbeItem;
import model.PurchaseEntry;
import model.AccountStatement;
import model.ExtreEntry;
import util.AppUtils;

public final class MultiListAdapter extends BaseAdapter {

    // Selects which host screen and row layout this adapter serves
    public final int mode;

    /**
     * Its runtime type must match mode (0 AvukatAraActivity, 1 VekaletUcretiActivity, 2
     * CubbeFragment, 3 AccountFragment, 4 FaturaFragment), or the casts in every method throw
     * ClassCastException.
     */
    public final Object host;

    /**
     * Built from the constructor's context; used only in getView to inflate row layouts.
     */
    public final LayoutInflater inflater;

    public MultiListAdapter(CubbeFragment cubbeFragment, Context context) {
        mode = 2;
        host = cubbeFragment;
        inflater = LayoutInflater.from(context);
    }

    public MultiListAdapter(AccountFragment accountFragment, Context context) {
        mode = 3;
        host = accountFragment;
        inflater = LayoutInflater.from(context);
    }

    public MultiListAdapter(FaturaFragment faturaFragment, Context context) {
        mode = 4;
        host = faturaFragment;
        inflater = LayoutInflater.from(context);
    }

    public MultiListAdapter(AvukatAraActivity avukatAraActivity, Context context) {
        mode = 0;
        host = avukatAraActivity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Here the activity also serves as the context for the inflater.
     */
    public MultiListAdapter(VekaletUcretiActivity vekaletUcretiActivity,
                     VekaletUcretiActivity context) {
        mode = 1;
        host = vekaletUcretiActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts come from the same collections getView indexes, so every position getView
        // receives is within range while the host list is unchanged.
        switch (mode) {
            case 0:
                AvukatAraActivity avukatAraActivity = (AvukatAraActivity) host;
                return avukatAraActivity.avukatList.items.size();
            case 1:
                VekaletUcretiActivity vekaletUcretiActivity = (VekaletUcretiActivity) host;
                return vekaletUcretiActivity.array.length;
            case 2:
                CubbeFragment cubbeFragment = (CubbeFragment) host;
                return cubbeFragment.cardList.items.size();
            case 3:
                AccountFragment accountFragment = (AccountFragment) host;
                // Mode 3 reads its entries from the fragment's payButtonView field cast to
                // AccountStatement, so that field must hold an AccountStatement.
                return ((AccountStatement) accountFragment.payButtonView).items.size();
            // Handles mode 4, the FaturaFragment invoice list.
            default:
                FaturaFragment faturaFragment = (FaturaFragment) host;
                return faturaFragment.invoiceList.items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            default:
                return position;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            default:
                return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each case inflates its layout only when convertView is null but sets typefaces and texts
        // on every call, so a recycled row always shows the current item.
        switch (mode) {
            case 0:
                View elementAv = convertView;
                if (elementAv == null) {
                    elementAv = inflater.inflate(R.layout.avlistitem, null);
                }
                TextView avListTxt1 = elementAv.findViewById(R.id.avListTxt1);
                TextView avListTxt2 = elementAv.findViewById(R.id.avListTxt2);
                TextView avListTxt3 = elementAv.findViewById(R.id.avListTxt3);
                AvukatAraActivity avukatAraActivity = (AvukatAraActivity) host;
                Typeface tf1 = avukatAraActivity.fontlar.get(2);
                // All three text views use font index 0 and the extre1 colour, and show name, city
                // and phone of the item at position.
                Typeface tf3 = avukatAraActivity.fontlar.get(0);
                avListTxt1.setTypeface(tf3);
                avListTxt2.setTypeface(tf3);
                avListTxt3.setTypeface(tf3);
                avListTxt1.setTextColor(avukatAraActivity.getResources().getColor(R.color.extre1));
                avListTxt2.setTextColor(avukatAraActivity.getResources().getColor(R.color.extre1));
                avListTxt3.setTextColor(avukatAraActivity.getResources().getColor(R.color.extre1));
                avListTxt1.setText(avukatAraActivity.avukatList.items.get(position).name);
                avListTxt2.setText(avukatAraActivity.avukatList.items.get(position).city);
                avListTxt3.setText(avukatAraActivity.avukatList.items.get(position).phone);
                return elementAv;
            case 1:
                View element = convertView;
                if (element == null) {
                    element = inflater.inflate(R.layout.vekalettxt, null);
                }
                TextView txt = element.findViewById(R.id.txt);
                VekaletUcretiActivity vekaletUcretiActivity = (VekaletUcretiActivity) host;
                // Each row is one string from array, shown in font index 3.
                Typeface tf = vekaletUcretiActivity.fontlar.get(3);
                txt.setTypeface(tf);
                txt.setText(vekaletUcretiActivity.array[position]);
                return element;
            case 2: {
                View item = convertView;
                if (item == null) {
                    item = inflater.inflate(R.layout.cubbeitem, null);
                }
                TextView cubbetxt1 = item.findViewById(R.id.cubbetxt1);
                TextView cubbetxt2 = item.findViewById(R.id.cubbetxt2);
                TextView cubbetxt3 = item.findViewById(R.id.cubbetxt3);
                TextView cubbetxt4 = item.findViewById(R.id.cubbetxt4);
                TextView cubbetxt5 = item.findViewById(R.id.cubbetxt5);
                TextView cubbetxt6 = item.findViewById(R.id.cubbetxt6);
                TextView cubbetxt7 = item.findViewById(R.id.cubbetxt7);
                TextView cubbetxt8 = item.findViewById(R.id.cubbetxt8);
                TextView cubbetxt9 = item.findViewById(R.id.cubbetxt9);
                TextView cubbetxt10 = item.findViewById(R.id.cubbetxt10);
                CubbeFragment cubbeFragment = (CubbeFragment) host;
                // The odd-numbered views (cubbetxt1, 3, 5, 7, 9) get font index 2 and no text
                // here; the even-numbered ones get font index 0 and the card's name, number,
                // limit, date and status.
                Typeface tf2 = (Typeface) cubbeFragment.typefaces.get(2);
                Typeface cubbeFont = (Typeface) cubbeFragment.typefaces.get(0);
                cubbetxt1.setTypeface(tf2);
                cubbetxt2.setTypeface(cubbeFont);
                cubbetxt3.setTypeface(tf2);
                cubbetxt4.setTypeface(cubbeFont);
                cubbetxt5.setTypeface(tf2);
                cubbetxt6.setTypeface(cubbeFont);
                cubbetxt7.setTypeface(tf2);
                cubbetxt8.setTypeface(cubbeFont);
                cubbetxt9.setTypeface(tf2);
                cubbetxt10.setTypeface(cubbeFont);
                cubbetxt2.setText(cubbeFragment.cardList.items.get(position).cardName);
                cubbetxt4.setText(cubbeFragment.cardList.items.get(position).cardNumber);
                cubbetxt6.setText(cubbeFragment.cardList.items.get(position).cardLimit);
                cubbetxt8.setText(cubbeFragment.cardList.items.get(position).cardDate);
                cubbetxt10.setText(cubbeFragment.cardList.items.get(position).cardStatus);
                return item;
            }
            case 3:
                View element2 = convertView;
                if (element2 == null) {
                    element2 = inflater.inflate(R.layout.hesapextrelayout, null);
                }
                TextView exListTxt1 = element2.findViewById(R.id.exListTxt1);
                TextView exListTxt2 = element2.findViewById(R.id.exListTxt2);
                TextView exListTxt3 = element2.findViewById(R.id.exListTxt3);
                TextView exListTxt4 = element2.findViewById(R.id.exListTxt4);
                AccountFragment accountFragment = (AccountFragment) host;
                // typefaces is cast to a raw ArrayList here; index 0 goes to description and type,
                // index 2 to amount and date.
                Typeface extraLight = (Typeface) ((ArrayList) accountFragment.typefaces).get(2);
                Typeface thin = (Typeface) ((ArrayList) accountFragment.typefaces).get(0);
                exListTxt1.setTypeface(thin);
                exListTxt2.setTypeface(extraLight);
                exListTxt3.setTypeface(extraLight);
                exListTxt4.setTypeface(thin);
                exListTxt1.setText(((AccountStatement) accountFragment.payButtonView).items.get(position).description);
                // The amount string goes through AppUtils.parseAmount and is then shown as
                // currency for the Turkish locale, with '.' grouping and ',' decimals.
                double amount = AppUtils.parseAmount(((AccountStatement) accountFragment.payButtonView).items.get(position).amount);
                exListTxt2.setText(NumberFormat
                        .getCurrencyInstance(new Locale("tr", "TR")).format(amount));
                exListTxt3.setText(((AccountStatement) accountFragment.payButtonView).items.get(position).date);
                exListTxt4.setText(((AccountStatement) accountFragment.payButtonView).items.get(position).type);
                // Top-ups use the first colour, every other entry the second
                int color;
                // The colour is set on every call, not only on inflation, so a recycled row that
                // last showed a top-up does not keep extre1 for another entry; the match on "TL
                // Yükleme" is exact and case-sensitive.
                if (((AccountStatement) accountFragment.payButtonView).items.get(position).type.equals("TL Yükleme"))
                    color = R.color.extre1;
                else
                    color = R.color.extre2;
                exListTxt1.setTextColor(accountFragment.getResources().getColor(color));
                exListTxt2.setTextColor(accountFragment.getResources().getColor(color));
                exListTxt3.setTextColor(accountFragment.getResources().getColor(color));
                exListTxt4.setTextColor(accountFragment.getResources().getColor(color));
                return element2;
            default:
                // Invoice rows reuse the statement row layout and its four text ids.
                View element3 = convertView;
                if (element3 == null) {
                    element3 = inflater.inflate(R.layout.hesapextrelayout, null);
                }
                TextView exListTxt11 = element3.findViewById(R.id.exListTxt1);
                TextView exListTxt12 = element3.findViewById(R.id.exListTxt2);
                TextView exListTxt13 = element3.findViewById(R.id.exListTxt3);
                TextView exListTxt14 = element3.findViewById(R.id.exListTxt4);
                FaturaFragment faturaFragment = (FaturaFragment) host;
                Typeface extraLight2 = faturaFragment.fonts.get(2);
                Typeface thin2 = faturaFragment.fonts.get(0);
                exListTxt11.setTypeface(thin2);
                exListTxt12.setTypeface(extraLight2);
                exListTxt13.setTypeface(extraLight2);
                exListTxt14.setTypeface(thin2);
                exListTxt11.setTextColor(faturaFragment.getResources().getColor(R.color.extre1));
                exListTxt12.setTextColor(faturaFragment.getResources().getColor(R.color.extre1));
                exListTxt13.setTextColor(faturaFragment.getResources().getColor(R.color.extre1));
                // Hides the fourth text view, leaving name, amount and date; mode 3 never sets its
                // visibility, and an adapter keeps one mode for its lifetime.
                exListTxt14.setVisibility(View.GONE);
                exListTxt11.setText(faturaFragment.invoiceList.items.get(position).name);
                // Formatted the same way as statement amounts, through AppUtils.parseAmount and
                // the Turkish-locale currency format.
                double amount2 = AppUtils.parseAmount(faturaFragment.invoiceList.items.get(position).amount);
                exListTxt12.setText(NumberFormat
                        .getCurrencyInstance(new Locale("tr", "TR")).format(amount2));
                exListTxt13.setText(faturaFragment.invoiceList.items.get(position).date);
                return element3;
        }
    }
}
