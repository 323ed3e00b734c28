package unnamed;

import android.graphics.Bitmap;

/**
 * Which bitmap configs an image request accepts (static). An instance is an off-screen GL render
 * target: the ids of its framebuffers, depth renderbuffers and color textures (int[] each).
 */
public final class FrameBufferSet {
    public final Object framebuffers;
    public final Object renderbuffers;
    public final Object textures;

    public FrameBufferSet(int count) {
        this.framebuffers = new int[count];
        this.renderbuffers = new int[count];
        this.textures = new int[count];
    }

    /** A hardware bitmap only when the request allows hardware bitmaps (the default). */
    public static boolean isConfigAllowed(ImageRequest request, Bitmap.Config config) {
        if (config == Bitmap.Config.HARDWARE) {
            return request.allowHardware == null || request.allowHardware;
        }
        return true;
    }
}
