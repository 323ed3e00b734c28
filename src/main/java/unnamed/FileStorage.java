/*
 * Reads and writes preferences through the serializer, asking FileSupplier for the path again on
 * each call.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The store's file: read whole, written whole through a scratch file that then replaces it. */
public final class FileStorage {
    public final PrefsSerializer serializer;
    public final FileSupplier file;

    public FileStorage(PrefsSerializer serializer, FileSupplier file) {
        this.serializer = serializer;
        this.file = file;
    }

    /** The stored preferences; the serializer's default when there is no file yet. */
    public EditablePreferences read() throws IOException {
        File f = file.get();
        // A missing file means nothing was saved yet, so the default is returned instead of
        // failing with FileNotFoundException.
        if (!f.exists()) {
            return serializer.defaultValue();
        }
        try (FileInputStream in = new FileInputStream(f)) {
            return serializer.readFrom(in);
        }
    }

    public void write(EditablePreferences prefs) throws IOException {
        File f = file.get();
        File dir = f.getParentFile();
        // Creates missing parent directories; a parent path that exists but is not a directory
        // also fails here.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Unable to create parent directories of " + f);
        }
        File scratch = new File(f.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(scratch)) {
            serializer.writeTo(prefs, out);
            // Forces the written bytes to disk before the rename, so the renamed file holds the
            // complete data.
            out.getFD().sync();
        }
        // The old file is replaced only after the new content is complete; a failed write throws
        // before this point and leaves the old file untouched.
        if (!scratch.renameTo(f)) {
            throw new IOException("Unable to rename " + scratch + " to " + f);
        }
    }
}
