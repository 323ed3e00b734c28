package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Temporary files for fonts loaded from resources.
 */
public final class FontFileUtils {
    private FontFileUtils() {
    }

    /**
     * A new empty file in the cache directory, named after this process and thread; null when no
     * file could be made.
     */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    /** Copies the raw resource id into file; false when reading or writing fails. */
    public static boolean copyToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id); FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * A requested image side in pixels: its pixel count, or for an unspecified side the extreme
     * that leaves the other side in charge (Integer.MIN_VALUE when filling, MAX_VALUE when fitting).
     */
    public static int scaleDimension(Dimension dimension, ImageFitMode scale) {
        if (dimension instanceof PixelDimension) {
            return ((PixelDimension) dimension).px;
        }
        return scale == ImageFitMode.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
