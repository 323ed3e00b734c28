package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;

/**
 * An image sequence player's frame callback: it is handed each decoded bitmap and steps through
 * its frames (DispatchTask2 kind 4), one stream per frame, looping at the end.
 */
public abstract class BitmapCallback {
    /** A frame stream: flushed before the next one is started. */
    public interface Stream {
        void flush();

        void start();
    }

    /** Creates the stream that plays one frame. */
    public interface StreamFactory {
        Stream createStream(MediaItemHolder item, Looper looper, BitmapCallback callback, int bufferSize);
    }

    /** Set once released: later steps do nothing. */
    public volatile boolean released;
    /** True while a step is queued. */
    public boolean pending;
    public long frameDurationUs;
    public Stream stream;
    public int index;
    public int loops;
    public ColumnBatch frames;
    public StreamFactory executor;
    public int bufferSize;

    /** Receives a decoded bitmap. */
    public abstract void onBitmap(Bitmap bitmap);

    /** Moves the current stream on past its frame. */
    public abstract void advance();

    /** Reports a failed step. */
    public abstract void fail(ExportException error);
}
