package unnamed;

import android.util.Size;

/** Video frame sizes the recorder refers to. */
public final class VideoSizes {
    /** The 480p size (720x480), recorded as quality 4 where a device quirk adds it. */
    public static final Size REFERENCE_SIZE = new Size(720, 480);

    private VideoSizes() {
    }
}
