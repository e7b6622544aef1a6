package tr.com.solvafen.baro;

import android.view.animation.Animation;

public final class AnimationCallback implements Animation.AnimationListener
{
	public final int mode;
	public final CubbeFragment fragment;

	public AnimationCallback(CubbeFragment fragment, int mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		switch(mode)
		{
			case 0:
				return;

			default:
				fragment.scrollMoreView.setText(fragment.cardParts[fragment.clickCountA % fragment.cardParts.length]);
				fragment.clickCountA++;
				return;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		switch(mode)
		{
			case 0:
				if(!fragment.animating)
					fragment.scrollLayout.startAnimation(fragment.slideInAnimation);
				return;

			default:
				if(!fragment.animating)
					fragment.scrollLayout.startAnimation(fragment.slideOutAnimation);
				return;
		}
	}
}
