package unnamed;

import java.io.File;
import java.util.Arrays;

/** One folder level of a file tree walk; lists the folder's entries, sorted by name, on first use. */
public abstract class FileWalker extends FileNode {
    private File[] entries;
    private int index;

    public FileWalker(File root) {
        super(root);
    }

    /** The next entry of the folder, or null when none are left (or it can't be read). */
    protected final File nextEntry() {
        if (entries == null) {
            File[] listed = root.listFiles();
            entries = listed != null ? listed : new File[0];
            Arrays.sort(entries);
        }
        return index < entries.length ? entries[index++] : null;
    }
}
