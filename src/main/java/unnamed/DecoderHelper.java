package unnamed;

import android.graphics.ImageDecoder;

/** Platform image decoder set-up. */
public final class DecoderHelper {
    private DecoderHelper() {
    }

    /** A load without an animated transformation decodes its frames as they are: no post-processor. */
    public static void setupPostProcessor(ImageDecoder decoder) {
        decoder.setPostProcessor(null);
    }
}
