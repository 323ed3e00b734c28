/*
 * Keeps only directories; plain files and paths that don't exist are rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts folders only.
 */
public final class DirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
