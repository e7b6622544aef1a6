/*
 * Drives a slide animation on the account fragment's slidingLayout while loaded is false. When an
 * animation ends, mode 0 starts slideInAnimation and any other mode starts slideOutAnimation; once
 * loaded is true, nothing further is started. In non-zero modes, the start of an animation also
 * puts the next entry of parts into moreText.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;

public final class FlipperAnimationListener implements Animation.AnimationListener
{
    public final AccountFragment accountFragment;
    public final int mode;
    @Override
    public void onAnimationEnd(Animation animation)
    {
        switch (mode)
        {
            default:

                if(!accountFragment.loaded)
                {
                    accountFragment.slidingLayout.startAnimation(accountFragment.slideOutAnimation);
                }
                return;

            case 0:
                if(!accountFragment.loaded)
                {
                    accountFragment.slidingLayout.startAnimation(accountFragment.slideInAnimation);
                }

                return;
        }

    }
    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        switch (mode)
        {
            default:
                AccountFragment accountFragment = this.accountFragment;
                int i = accountFragment.pendingCount;
                // pendingCount modulo parts.length cycles through the array: with three parts and
                // a count of 4 it shows parts[1] and the count becomes 5; parts must not be empty.
                accountFragment.moreText.setText(accountFragment.parts[i%accountFragment.parts.length]);
                accountFragment.pendingCount = i + 1;
                return;
            case 0:
                return;
        }
    }
    public FlipperAnimationListener(AccountFragment origin, int i)
    {
        this.mode = i;
        this.accountFragment = origin;
    }
}
