package unnamed;

import java.io.File;

/**
 * One level of a file tree walk: its root and the files still to hand out from it.
 */
public abstract class FileNode {
    public final File root;

    public FileNode(File root) {
        this.root = root;
    }

    /** The next file of this level, or null when it has no more. */
    public abstract File step();
}
