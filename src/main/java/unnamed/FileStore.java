package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device's file system, seen through BufferSource paths: list a directory, read a path's kind, delete. */
public class FileStore {
    /** What a path is. */
    public static final class Metadata {
        public final boolean isDirectory;

        public Metadata(boolean isDirectory) {
            this.isDirectory = isDirectory;
        }
    }

    /** The children of dir, sorted by name. Throws FileNotFoundException when dir can't be listed (missing, not a directory, unreadable). */
    public List list(BufferSource dir) throws FileNotFoundException {
        File[] children = dir.file.listFiles();
        if (children == null) {
            throw new FileNotFoundException((dir.file.exists() ? "failed to list " : "no such file: ") + dir);
        }
        Arrays.sort(children);
        List result = new ArrayList(children.length);
        for (File child : children) {
            result.add(new BufferSource(child));
        }
        return result;
    }

    /** Throws FileNotFoundException when path doesn't exist. */
    public Metadata metadata(BufferSource path) throws IOException {
        if (!path.file.exists()) {
            throw new FileNotFoundException("no such file: " + path);
        }
        return new Metadata(path.file.isDirectory());
    }

    /** Deletes a file or an empty directory. */
    public void delete(BufferSource path) throws IOException {
        if (!path.file.delete()) {
            throw path.file.exists() ? new IOException("failed to delete " + path) : new FileNotFoundException("no such file: " + path);
        }
    }

    /** A source reading path's bytes from the start. Throws when path can't be opened for reading. */
    public ByteSourceStream open(BufferSource path) {
        try {
            RandomAccessStore store = new RandomAccessStore(new RandomAccessFile(path.file, "r"));
            FileChannelSource source = store.source(0L);
            // The file closes with the source, its only stream.
            store.close();
            return source;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
