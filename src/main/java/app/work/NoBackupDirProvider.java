package app.work;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    public final File getNoBackupDir(Context context) {
        nullcheck.NullChecks.checkParameterNotNull(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();

        nullcheck.NullChecks.checkValueNotNull(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
