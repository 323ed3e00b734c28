/*
 * Frame consumer whose operations are all optional: each default method throws
 * UnsupportedOperationException. An implementation must override whichever of metadata, track
 * count, flush, readiness, bitmap writes, seeking or the input surface its callers use.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

public interface FrameSink {
    default DecoderInputBuffer getMetadata() {
        throw new UnsupportedOperationException();
    }

    default int getTrackCount() {
        throw new UnsupportedOperationException();
    }

    default void flush() {
        throw new UnsupportedOperationException();
    }

    default boolean isReady() {
        throw new UnsupportedOperationException();
    }

    default int writeFrame(Bitmap bitmap, LongIterator longIterator) {
        throw new UnsupportedOperationException();
    }

    default boolean seekTo(long timeUs) {
        throw new UnsupportedOperationException();
    }

    default Surface getInputSurface() {
        throw new UnsupportedOperationException();
    }
}
