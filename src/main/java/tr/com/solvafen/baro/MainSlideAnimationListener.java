/*
 * Chains animations on MainActivity's giris view. When an animation carrying this listener ends,
 * kind 0 starts slide_down and any other kind starts slide_up. Start and repeat events are
 * ignored.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;

public final class MainSlideAnimationListener implements Animation.AnimationListener
{
    public final MainActivity activity;
    public final int kind;

    public MainSlideAnimationListener ( final MainActivity pMain, final int pKind )
    {
        this.kind = pKind;
        this.activity = pMain;
    }

    @Override
    public final void onAnimationStart ( final Animation animation )
    {
    }

    @Override
    public final void onAnimationEnd ( final Animation animation )
    {
        switch ( this.kind )
        {
            case 0:
            {
                // clearAnimation detaches the ended animation before the next one is started on
                // the same view.
                activity.giris.clearAnimation ();
                activity.giris.startAnimation ( activity.slide_down );
                break;
            }
            default:
            {
                activity.giris.clearAnimation ();
                activity.giris.startAnimation ( activity.slide_up );
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat ( final Animation animation )
    {
    }
}
