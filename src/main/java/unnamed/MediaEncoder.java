package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * An encoder fed by asynchronous MediaCodec callbacks (see {@link EncoderCallback}): it fills
 * input buffers, decides which output buffers are written, and hears about errors and the output
 * format. kind is its log tag.
 */
public abstract class MediaEncoder {
    public final String kind;

    public MediaEncoder(String kind) {
        this.kind = kind;
    }

    /** Fills and queues the codec's input buffer at index. */
    public abstract void queueInput(MediaCodec codec, int index);

    public abstract boolean shouldWriteOutput(ByteBuffer buffer, MediaCodec.BufferInfo info);

    public abstract void writeOutput(ByteBuffer buffer, MediaCodec.BufferInfo info);

    public abstract void setOutputFormat(MediaFormat format);

    public abstract void onEncodingError(Exception error);
}
