package unnamed;

import java.io.File;

/**
 * File name helpers.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file's name without its last extension ("a.b.caf" gives "a.b"; "a" gives "a"). */
    public static String nameWithoutExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }
}
