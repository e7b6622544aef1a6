/*
 * Returns the context's no-backup files directory, checking both the context argument and the
 * returned directory for null before handing it back.
 */
package app.work;

import android.content.Context;

import common.Utils;

import java.io.File;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    public final File getNoBackupDir(Context context) {
        Utils.checkParameterNotNull(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();

        Utils.checkValueNotNull(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
