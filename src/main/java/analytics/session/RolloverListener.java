package analytics.session;

import java.util.concurrent.Executor;

/** Told, on its own executor, that the events file rolled over. */
public interface RolloverListener extends Executor {
    void onRollOver();
}
