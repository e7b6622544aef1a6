// Stand-in for androidx.work's TaskExecutor (an AAR): runs the work of WorkProcessor off the main thread.
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
