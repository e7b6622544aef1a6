/*
 * When run, kind 0 starts the slide_down animation on MainActivity's giris view, and any other
 * kind finishes the activity.
 */
package tr.com.solvafen.baro;

public final class MainSlideRunnable implements Runnable
{
    public final MainActivity activity;
    public final int kind;

    public MainSlideRunnable ( final MainActivity pTarget, final int pKind )
    {
        this.kind = pKind;
        this.activity = pTarget;
    }

    @Override
    public final void run ()
    {
        switch ( kind )
        {
            case 0:
            {
                activity.giris.startAnimation ( this.activity.slide_down );
                break;
            }
            default:
            {
                this.activity.finish ();
                break;
            }
        }
    }
}
