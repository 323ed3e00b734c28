package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;

/**
 * The live stream's camera input: controller (a CaptureController) feeds the renderer's texture.
 */
public final class VideoCaptureSource {
    public final Object controller;

    public VideoCaptureSource(Context context) {
        this.controller = new CaptureController(context);
    }

    /** Starts the camera preview into texture. */
    public void start(SurfaceTexture texture) {
        ((CaptureController) controller).start(texture);
    }
}
