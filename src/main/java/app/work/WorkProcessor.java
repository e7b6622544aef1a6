/*
 * Holds what work execution needs: application context, configuration, task executor, foreground
 * processor, database, launcher and schedulers. The constructor only stores these and creates a
 * lock, and no work is started here.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkProcessor {

    public final Context appContext;
    public final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;
    public final androidx.work.Configuration configuration;
    public final WorkDatabase database;
    public final androidx.work.impl.WorkLauncher workLauncher;
    public final List schedulers;
    public final androidx.work.impl.foreground.ForegroundProcessor foregroundProcessor;
    /**
     * The constructor does not set this, so it stays null until assigned elsewhere.
     */
    public List workQueue;
    public workmodel.WorkLock lock;

    public WorkProcessor(Context context, androidx.work.Configuration configuration, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor, androidx.work.impl.foreground.ForegroundProcessor foregroundProcessor, WorkDatabase database, androidx.work.impl.WorkLauncher workLauncher, ArrayList schedulers) {
        lock = new workmodel.WorkLock(7);
        // Keeps the application context rather than the passed one, so the processor does not hold
        // on to an activity or service context.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        this.configuration = configuration;
        this.database = database;
        this.workLauncher = workLauncher;
        this.schedulers = schedulers;
    }
}
