package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkProcessor {

    public final Context appContext;
    public final taskexec.BackgroundExecutor taskExecutor;
    public final workconfig.WorkSettings configuration;
    public final WorkDatabase database;
    public final workmodel.WorkLauncher workLauncher;
    public final List schedulers;
    public final androidx.work.impl.foreground.ForegroundProcessor foregroundProcessor;
    public List workQueue;
    public workmodel.WorkLock lock;

    public WorkProcessor(Context context, workconfig.WorkSettings configuration, taskexec.BackgroundExecutor taskExecutor, androidx.work.impl.foreground.ForegroundProcessor foregroundProcessor, WorkDatabase database, workmodel.WorkLauncher workLauncher, ArrayList schedulers) {
        lock = new workmodel.WorkLock(7);
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        this.configuration = configuration;
        this.database = database;
        this.workLauncher = workLauncher;
        this.schedulers = schedulers;
    }
}
