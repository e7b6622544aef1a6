/*
 * Drives FaturaFragment's looping side panel. In mode 0, the end of the slide-out starts the
 * slide-in. In mode 1, the end of the slide-in starts the slide-out. The loop continues until the
 * fragment sets animationDone.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;

public final class SlideAnimationListener implements Animation.AnimationListener {

	public SlideAnimationListener(FaturaFragment d0, int i) {
		mode = i;
		fragment = d0;
	}

	public final int mode;
	public final FaturaFragment fragment;
	
	@Override
	public void onAnimationStart(Animation animation) {
		switch (mode) {
		case 0:
			break;

		default:
			// cycles through the menu texts each time the panel slides in
			fragment.moreView.setText(fragment.menuItems[fragment.textIndex
					% fragment.menuItems.length]);
			// With 3 items, textIndex values 0, 1, 2 and 3 show items 0, 1, 2 and 0. menuItems
			// must be non-null here.
			fragment.textIndex++;
			break;
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		switch (mode) {
		case 0:
			if (fragment.animationDone == false)
				fragment.kayanLayout.startAnimation(fragment.slideInAnimation);
			break;

		default:
			if (fragment.animationDone == false)
				fragment.kayanLayout.startAnimation(fragment.slideOutAnimation);
			break;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
