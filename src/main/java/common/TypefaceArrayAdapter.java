package common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A list of plain texts set in the given face. */
public final class TypefaceArrayAdapter extends ArrayAdapter<String> {
    private final Typeface typeface;

    public TypefaceArrayAdapter(Context context, String[] items, Typeface typeface) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.typeface = typeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
