// Stand-in for androidx.viewpager's ViewPager (an AAR that Maven can't put on the class path):
// shows the adapter's current page, turned by setCurrentItem, with the page transformer applied.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private PageTransformer transformer;
    private Object page;
    private int current;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        this.page = null;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (page != null) {
            adapter.destroyItem(this, current, page);
        }
        page = adapter.instantiateItem(this, current);
        if (transformer != null && getChildCount() > 0) {
            transformer.transformPage(getChildAt(getChildCount() - 1), 0f);
        }
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(current);
        }
    }
}
