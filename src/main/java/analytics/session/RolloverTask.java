package analytics.session;

/** Tells a listener of a roll-over. */
public final class RolloverTask implements Runnable {
    public final RolloverListener listener;
    public final int kind;

    public RolloverTask(RolloverListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onRollOver();
    }
}
