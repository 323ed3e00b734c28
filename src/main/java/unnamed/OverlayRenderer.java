package unnamed;

import android.opengl.GLES20;

/**
 * Draws the live renderer's frame for the encoder: the camera frame (from the refresher's
 * framebuffer) at the viewport the caller set, into framebuffer target (0 = the window surface).
 * width x height is the frame's size.
 */
public final class OverlayRenderer {
    public final TimelineRefresher refresher;
    public int target;
    public int width;
    public int height;

    public OverlayRenderer(TimelineRefresher refresher) {
        this.refresher = refresher;
    }

    /** Binds pair's binding point to framebuffer target, or to pair's default when target is 0. */
    public static void bind(Pair2<Integer, Integer> pair, int target) {
        GLES20.glBindFramebuffer(pair.first, target != 0 ? target : pair.second);
    }

    /** Draws the frame, unflipped, at the current viewport. */
    public void render() {
        this.refresher.draw(0, 0, false);
    }
}
