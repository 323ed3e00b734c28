package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * A source of frames, in one of three roles: an encoded frame (buffer, buffer info, key-frame
 * flag, time, size, close), a camera frame (its capture data and extensions by class), or a
 * store of decoded frames of a media source (frameAt). An implementation overrides the methods
 * of its role; the others throw UnsupportedOperationException.
 */
public interface FrameSource {
    /** The encoded bytes, positioned at the frame's data. */
    default ByteBuffer getBuffer() {
        throw new UnsupportedOperationException("not an encoded frame");
    }

    /** Offset, size, time and flags of the encoded bytes. */
    default MediaCodec.BufferInfo getBufferInfo() {
        throw new UnsupportedOperationException("not an encoded frame");
    }

    default boolean isKeyFrame() {
        return (getBufferInfo().flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
    }

    default long getPresentationTimeUs() {
        return getBufferInfo().presentationTimeUs;
    }

    /** Size of the encoded bytes. */
    default long size() {
        return getBufferInfo().size;
    }

    /** Gives the frame's buffer back. */
    default void close() {
    }

    /** The camera frame's capture data. */
    default CameraFrameData getFrame() {
        throw new UnsupportedOperationException("not a camera frame");
    }

    /** An extension of the frame of the given class, or null. */
    default Object unwrap(ClassKey key) {
        return null;
    }

    /** The decoded frame of source at the given source time (µs), or null when there is none. */
    default Bitmap frameAt(SourceRef source, long timeUs) {
        throw new UnsupportedOperationException("not a frame store");
    }
}
