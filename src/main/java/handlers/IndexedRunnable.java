package handlers;

import common.CircularCountdown;

/** A posted step; index 16 is the SMS countdown's tick. */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        ((CircularCountdown) target).tick();
    }
}
