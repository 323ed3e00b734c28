/*
 * Holds one buffer index of a render host so that it can later either be rendered through its
 * owner or be released and reported to the owner as dropped.
 */
package unnamed;

import android.os.Trace;

public final class VideoBufferRenderTask implements RenderTask {
    public final int bufferIndex;
    public final RenderHost buffer;
    public final VideoRenderer owner;

    public VideoBufferRenderTask(VideoRenderer videoRenderer, RenderHost renderHost, int i, long j) {
        this.owner = videoRenderer;
        this.buffer = renderHost;
        this.bufferIndex = i;
    }

    @Override
    public void dropVideoBuffer() {
        Trace.beginSection("dropVideoBuffer");
        this.buffer.release(this.bufferIndex);
        Trace.endSection();
        this.owner.onBufferDropped(0, 1);
    }

    @Override
    public void renderBuffer(long j) {
        // The long argument is forwarded unchanged along with the host and index.
        this.owner.renderAt(this.buffer, this.bufferIndex, j);
    }
}
