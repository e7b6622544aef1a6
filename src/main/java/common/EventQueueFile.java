package common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A file of records, each its length in four bytes and then its bytes, appended in order. */
public final class EventQueueFile {
    private final RandomAccessFile file;

    public EventQueueFile(File path) throws IOException {
        this.file = new RandomAccessFile(path, "rw");
    }

    public void add(byte[] data) throws IOException {
        file.seek(file.length());
        file.writeInt(data.length);
        file.write(data);
    }

    public int usedBytes() throws IOException {
        return (int) file.length();
    }

    public boolean isEmpty() throws IOException {
        return file.length() == 0;
    }

    public void close() throws IOException {
        file.close();
    }
}
