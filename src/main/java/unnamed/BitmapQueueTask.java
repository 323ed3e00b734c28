/*
 * Queues one bitmap, with its frame spec and timestamp iterator, on the owning renderer's
 * pendingFrames list. It then asks the renderer to drain the queue and clears the renderer's
 * releasePending flag. The state check throws before anything is queued if the iterator has no
 * timestamp left.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements ThrowingRunnable {
    public final GainmapRenderer owner;
    public final Bitmap bitmap;
    public final FrameSpec frameInfo;
    public final TimestampIterator timestamps;

    public BitmapQueueTask(GainmapRenderer gainmapRenderer, Bitmap bitmap, FrameSpec frameSpec, TimestampIterator timestampIterator) {
        owner = gainmapRenderer;
        this.bitmap = bitmap;
        frameInfo = frameSpec;
        timestamps = timestampIterator;
    }

    @Override
    public final void run() throws FrameError {
        TimestampIterator timestampIterator = timestamps;
        Preconditions2.checkState("Bitmap queued but no timestamps provided.", timestampIterator.hasNext());
        owner.pendingFrames.add(new QueuedFrame(bitmap, frameInfo, timestampIterator));
        owner.drainQueue();
        owner.releasePending = false;
    }
}
