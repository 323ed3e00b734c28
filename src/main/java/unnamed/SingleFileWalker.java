package unnamed;

import java.io.File;

/** A walk that starts at a plain file: hands out that file once. */
public final class SingleFileWalker extends FileWalker {
    private boolean done;

    public SingleFileWalker(File file) {
        super(file);
    }

    @Override
    public File step() {
        if (done) {
            return null;
        }
        done = true;
        return root;
    }
}
