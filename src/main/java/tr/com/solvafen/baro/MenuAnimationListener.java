/*
 * Restarts a menu image's animation each time it ends. Type 0 stops after a set number of runs,
 * counted in the activity's shared sayac field, and any other type loops without end.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class MenuAnimationListener implements Animation.AnimationListener {
	public final int type;
	public final menuActivity activity;
	public final ImageView view;
	public final Animation animation;

	public MenuAnimationListener(menuActivity menuactivity, ImageView imageView, Animation animation, int i) {
		this.type = i;
		this.activity = menuactivity;
		this.view = imageView;
		this.animation = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		switch (this.type) {
			case 0:
				// replay the animation until it has run 5 times
				this.view.clearAnimation();
				// Because sayac lives on the activity, a count left from elsewhere shortens the
				// run. Starting from 0, the fifth end raises it to 5 and the replay stops.
				this.activity.sayac++;
				if (this.activity.sayac < 5) {
					this.view.startAnimation(this.animation);
					return;
				}
				return;
			default:
				this.view.clearAnimation();
				this.view.startAnimation(this.animation);
				return;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
