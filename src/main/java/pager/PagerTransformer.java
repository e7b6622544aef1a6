package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks a page as it leaves the middle; the kind picks the smallest scale in hundredths off 100. */
public final class PagerTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public PagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        float scale = 1f - away * kind / 100f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - away / 2f);
    }
}
