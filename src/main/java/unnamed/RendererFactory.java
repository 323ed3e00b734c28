/*
 * Builds the renderer array for playback: an audio renderer unless audio is disabled, then a video
 * renderer unless video is disabled. Both receive the same sync clock, callback, log session id
 * and the one BufferPool made in the constructor.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory implements RendererProvider {
    public final boolean audioDisabled;
    public final BufferPool bufferPool;
    public final LogSessionId logSessionId;
    public final int maxDroppedFrames;
    public final CachedValue syncClock;
    public final MediaCallback clockHolder;
    public final boolean videoDisabled;

    public RendererFactory(boolean audioDisabled, boolean videoDisabled, CachedValue cachedValue, int maxDroppedFrames, MediaCallback mediaCallback, LogSessionId logSessionId) {
        this.audioDisabled = audioDisabled;
        this.videoDisabled = videoDisabled;
        this.syncClock = cachedValue;
        this.maxDroppedFrames = maxDroppedFrames;
        this.clockHolder = mediaCallback;
        this.logSessionId = logSessionId;
        // One BufferPool(7) is created per factory and passed to every renderer it builds,
        // including those from repeated createRenderers calls.
        this.bufferPool = new BufferPool(7);
    }

    @Override // unnamed.RendererProvider
    public final BaseRenderer[] createRenderers(
            Handler handler,
            VideoSurfaceCallbacks listener,
            VideoSurfaceCallbacks listener2,
            VideoSurfaceCallbacks listener3,
            VideoSurfaceCallbacks listener4) {
        // Audio always comes before video; with both disabled the result is an empty array.
        ArrayList arrayList = new ArrayList();
        if (!this.audioDisabled) {
            arrayList.add(new AudioRenderer(this.syncClock, this.bufferPool, this.clockHolder, this.logSessionId));
        }
        if (!this.videoDisabled) {
            arrayList.add(new VideoRenderer2(this.syncClock, this.maxDroppedFrames, this.bufferPool, this.clockHolder, this.logSessionId));
        }
        return (BaseRenderer[]) arrayList.toArray(new BaseRenderer[0]);
    }
}
