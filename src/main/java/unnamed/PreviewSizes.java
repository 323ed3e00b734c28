/*
 * Holds a fixed 640 by 480 preview size constant.
 */
package unnamed;

import android.util.Size;

public abstract class PreviewSizes {
    public static final Size VGA_SIZE;
    
    static {
        VGA_SIZE = new Size(640, 480);
    }
}
