package unnamed;

import android.graphics.Bitmap;

/** A bitmap waiting to be drawn, with its frame spec and the times it is shown at. */
public final class QueuedFrame {
    public final Bitmap bitmap;
    public final FrameSpec spec;
    public final TimestampIterator timestamps;

    public QueuedFrame(Bitmap bitmap, FrameSpec spec, TimestampIterator timestamps) {
        this.bitmap = bitmap;
        this.spec = spec;
        this.timestamps = timestamps;
    }
}
