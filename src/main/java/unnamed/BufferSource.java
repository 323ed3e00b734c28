package unnamed;

import java.io.File;

/** A path in the file system, as FileStore lists, inspects and deletes it. */
public final class BufferSource {
    public final File file;

    public BufferSource(File file) {
        this.file = file;
    }

    @Override
    public final String toString() {
        return file.getPath();
    }
}
