/*
 * Contract for a video decoder whose per-slot methods take an int index for input queueing,
 * readiness, output surfaces, frame rendering and output release, alongside the lifecycle calls
 * start, stop, flush, seekTo and release. Only setMode and start declare the checked FrameError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;

public interface VideoDecoder {
    void flush();

    Surface getOutputSurface(int index);

    boolean hasOutput();

    boolean isReady(int index);

    void queueInput(int index, int kind, TrackFormat request, List items, long offset);

    void release();

    boolean renderFrame(int index, Bitmap bitmap, TimestampSource timestamps);

    void setConfigBuffers(List buffers);

    void setCallback(BiometricLoginHelper callback);

    void seekTo(long time);

    void setListener(SurfaceSpec surfaceSpec);

    void setMode(int mode) throws FrameError;

    void start() throws FrameError;

    void stop();

    int dequeueInputIndex(int index);

    void releaseOutput(int index);
}
