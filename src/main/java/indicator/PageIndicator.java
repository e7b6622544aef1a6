package indicator;

import androidx.viewpager.widget.ViewPager;

/** Shows which page of a ViewPager is on screen. */
public interface PageIndicator {
    void setViewPager(ViewPager viewPager);
}
