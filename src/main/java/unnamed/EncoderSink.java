package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Receives what an encoder produces: its output format once known, then each encoded buffer.
 */
public interface EncoderSink {
    void onEncodedData(ByteBuffer buffer, MediaCodec.BufferInfo info);

    void onFormat(MediaFormat format);
}
