package taskexec;

import java.util.concurrent.Executor;

/** Runs the work of WorkProcessor off the main thread. */
public interface BackgroundExecutor extends Executor {
}
