package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file written all at once: tempFile is the file itself and cacheFile its backup, kept while a
 * write is under way. A reader that finds the backup takes it, since the write did not finish.
 */
public final class RequestToken {
    public final File tempFile;
    public final File cacheFile;

    public RequestToken(File file) {
        this.tempFile = file;
        this.cacheFile = new File(file.getPath() + ".bkp");
    }

    /**
     * Starts a write: the current file becomes the backup (unless one is left from a failed write)
     * and a new file is opened. Deleting the backup after close ends the write.
     */
    public AtomicFileOutput startWrite() throws IOException {
        if (tempFile.exists()) {
            if (!cacheFile.exists()) {
                if (!tempFile.renameTo(cacheFile)) {
                    throw new IOException("Couldn't rename file " + tempFile + " to backup file " + cacheFile);
                }
            } else {
                tempFile.delete();
            }
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(tempFile);
        } catch (FileNotFoundException e) {
            File parent = tempFile.getParentFile();
            if (parent == null || !parent.mkdirs()) {
                throw new IOException("Couldn't create " + tempFile, e);
            }
            out = new FileOutputStream(tempFile);
        }
        return new AtomicFileOutput(out);
    }
}
