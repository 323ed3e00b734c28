package unnamed;

import java.io.File;

/** Top-down level: the folder itself first, then its entries. */
public final class DirectoryWalker extends FileWalker {
    private boolean rootDone;

    public DirectoryWalker(File root) {
        super(root);
    }

    @Override
    public File step() {
        if (!rootDone) {
            rootDone = true;
            return root;
        }
        return nextEntry();
    }
}
