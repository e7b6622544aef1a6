/*
 * Chains AccountFragment's sliding text animations for as long as its loaded flag stays false. The
 * mode 0 listener starts slideInAnimation when its own animation ends; other modes start
 * slideOutAnimation at the end and, when their animation starts, replace moreLabel with the next
 * entry of parts. Setting loaded to true stops the chain after the current animation.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;

public final class TextAnimationListener implements Animation.AnimationListener {

	public final AccountFragment host;

	public final int mode;

	public TextAnimationListener(AccountFragment accFrag,
			int mode) {
		this.mode = mode;
		this.host = accFrag;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		int mode = this.mode;
		AccountFragment host = this.host;
		switch (mode) {
		case 0:
			// This check on loaded is the only thing that stops the in/out loop.
			if (!host.loaded) {
				host.slidingLayout.startAnimation(host.slideInAnimation);
			}

			break;
		default:
			if (!host.loaded) {
				host.slidingLayout.startAnimation(host.slideOutAnimation);
			}

			break;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		int mode = this.mode;
		switch (mode) {
		case 0:
			break;
		default:
			// Show the next text in turn
			AccountFragment host = this.host;
			String[] arrayOfString = host.parts;
			// The modulo wraps through parts in order: with three entries, counts 0, 1, 2, 3 show
			// entries 0, 1, 2, 0. parts must be non-empty, or the division throws
			// ArithmeticException.
			int j = host.pendingCount % arrayOfString.length;
			host.moreLabel.setText(arrayOfString[j]);
			host.pendingCount = (1 + host.pendingCount);
			break;
		}
	}
}
