package unnamed;

import java.io.File;

/** A path in the file system, as FileStore lists, inspects and deletes it. */
public final class BufferSource {
    public final File file;
    /** The path as a string key. */
    public final StringValue delegate;

    public BufferSource(File file) {
        this.file = file;
        this.delegate = file != null ? new StringValue(file.getPath()) : null;
    }

    @Override
    public final String toString() {
        return file.getPath();
    }
}
