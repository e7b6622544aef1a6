package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import model.AvantajListResult;
import model.Item;

/** One page an advantage: its title over its detail. */
public final class AvantajPagerAdapter extends PagerAdapter {
    private final Context context;
    private final Typeface titleFont;
    private final Typeface detailFont;
    private final AvantajListResult advantages;

    public AvantajPagerAdapter(Context context, Typeface titleFont, Typeface detailFont, AvantajListResult advantages) {
        this.context = context;
        this.titleFont = titleFont;
        this.detailFont = detailFont;
        this.advantages = advantages;
    }

    @Override
    public int getCount() {
        return advantages.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Item item = advantages.items.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTypeface(titleFont);
        title.setText(item.title);
        TextView detail = new TextView(context);
        detail.setTypeface(detailFont);
        detail.setText(item.detail);
        page.addView(title);
        page.addView(detail);
        container.addView(page);
        return page;
    }
}
