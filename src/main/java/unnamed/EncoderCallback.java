/*
 * Plays one of two roles. Built with a MediaEncoder, it is the MediaCodec callback that feeds
 * input buffers to that encoder, passes output buffers and format changes to it, and reports codec
 * errors. Built with a kind and an owner, it is an EncoderSink that hands data and format on to
 * the owner. Each constructor leaves the other role's reference null, so only the methods of the
 * role an instance was built for may be called.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

public final class EncoderCallback extends MediaCodec.Callback implements EncoderSink {
    public final MediaEncoder encoder;
    /** Sink role (kind 2): the audio-only stream (an EncoderSink) the encoded audio goes to. */
    public final int kind;
    /**
     * Receives sink-role calls, and must implement EncoderSink for the casts below.
     */
    public final Object owner;

    public EncoderCallback(MediaEncoder encoder) {
        this.encoder = encoder;
        this.kind = 0;
        this.owner = null;
    }

    public EncoderCallback(int kind, Object owner) {
        this.encoder = null;
        this.kind = kind;
        this.owner = owner;
    }

    /** Sink role: each encoded audio buffer goes on to the stream. */
    @Override
    public final void onEncodedData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        ((EncoderSink) owner).onEncodedData(buffer, info);
    }

    /** Sink role: the encoder's output format goes on to the stream. */
    @Override
    public final void onFormat(MediaFormat format) {
        ((EncoderSink) owner).onFormat(format);
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        MediaEncoder encoder = this.encoder;
        Log.e(encoder.kind, "Error", e);
        // Errors are logged with the encoder's kind string as the tag, then handed to the encoder.
        encoder.onEncodingError(e);
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        MediaEncoder encoder = this.encoder;
        try {
            // An IllegalStateException here is logged at info level and passed to onEncodingError
            // instead of propagating out of the callback.
            encoder.queueInput(codec, index);
        } catch (IllegalStateException e) {
            String tag = encoder.kind;
            Log.i(tag, "Encoding error", e);
            encoder.onEncodingError(e);
        }
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        MediaEncoder encoder = this.encoder;
        try {
            ByteBuffer outputBuffer = codec.getOutputBuffer(index);
            // The buffer is released whether or not it was written, so the codec gets the index
            // back; only a thrown exception skips the release.
            if (encoder.shouldWriteOutput(outputBuffer, info)) {
                encoder.writeOutput(outputBuffer, info);
            }
            // false means the buffer is returned to the codec without rendering it to a surface.
            codec.releaseOutputBuffer(index, false);
        } catch (IllegalStateException e) {
            String tag = encoder.kind;
            Log.i(tag, "Encoding error", e);
            encoder.onEncodingError(e);
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        this.encoder.setOutputFormat(format);
    }
}
