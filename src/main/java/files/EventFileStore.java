package files;

import common.EventQueueFile;

import java.io.File;
import java.io.IOException;

/** Where events are written (the working file) and where full files are rolled over to. */
public class EventFileStore {
    public final File workingFile;
    public final File targetDirectory;
    public EventQueueFile queueFile;

    public EventFileStore(File workingFile, File targetDirectory) throws IOException {
        this.workingFile = workingFile;
        this.targetDirectory = targetDirectory;
        targetDirectory.mkdirs();
        this.queueFile = new EventQueueFile(workingFile);
    }
}
