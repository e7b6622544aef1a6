package files;

import java.io.File;
import java.io.IOException;

/** The file store of session analytics events. */
public final class SessionEventFileStore extends EventFileStore {
    public SessionEventFileStore(File workingFile, File targetDirectory) throws IOException {
        super(workingFile, targetDirectory);
    }
}
