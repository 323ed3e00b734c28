package unnamed;

import java.io.File;

/** Bottom-up level: the folder's entries first, the folder itself last. */
public final class BottomUpWalker extends FileWalker {
    private boolean rootDone;

    public BottomUpWalker(File root) {
        super(root);
    }

    @Override
    public File step() {
        File entry = nextEntry();
        if (entry != null) {
            return entry;
        }
        if (!rootDone) {
            rootDone = true;
            return root;
        }
        return null;
    }
}
