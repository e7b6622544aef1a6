/*
 * Wraps a single startAnimation call on a given ImageView so it can be posted or scheduled as a
 * Runnable; the view and animation are fixed at construction, and each run starts the same
 * animation again.
 */
package tr.com.solvafen.baro;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class ImageAnimationRunnable implements Runnable {

    public final ImageView imageView;

    public final Animation animation;

    public ImageAnimationRunnable(ImageView imageView, Animation animation) {
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public void run() {
        this.imageView.startAnimation(this.animation);
    }

}
