/*
 * Presents one encoded media sample through FrameSource, either by borrowing a MediaCodec output
 * buffer or by taking a private snapshot of another frame. The borrowing constructor narrows the
 * codec's buffer to the sample's bytes, and close hands that buffer back to the codec. The copying
 * constructor allocates its own buffer and a zero-offset BufferInfo, so it does not depend on the
 * source after construction. In both forms, close completes sampleWrapper, a DeferredHolder tagged
 * "Data closed".
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

// Keeps its own copy of an encoded frame's bytes and buffer info.
public final class EncodedFrame implements FrameSource {
    public final MediaCodec.BufferInfo bufferInfo;
    public final ByteBuffer buffer;
    public final DeferredHolder sampleWrapper;
    /** For a frame still in the codec's output buffer: the codec and the buffer index, released on close. */
    public final MediaCodec codec;
    public final int bufferIndex;

    /** The codec's output buffer bufferIndex as a frame; closing it gives the buffer back to the codec. */
    public EncodedFrame(MediaCodec codec, int bufferIndex, MediaCodec.BufferInfo info) {
        this.codec = codec;
        this.bufferIndex = bufferIndex;
        this.bufferInfo = info;
        // Position and limit restrict the shared buffer to this sample. For example, offset 16 and
        // size 4096 give position 16 and limit 4112.
        ByteBuffer out = codec.getOutputBuffer(bufferIndex);
        if (out == null) {
            throw new IllegalStateException("Output buffer " + bufferIndex + " is not available");
        }
        ((Buffer) out).position(info.offset);
        ((Buffer) out).limit(info.offset + info.size);
        this.buffer = out;
        DeferredHolder closed = new DeferredHolder();
        closed.handler = new FatalErrorHandler();
        closed.future = new ResultFuture(closed);
        closed.tag = "Data closed";
        this.sampleWrapper = closed;
    }

    public EncodedFrame(FrameSource frameSource) {
        this.codec = null;
        this.bufferIndex = -1;
        // The copy starts at byte 0, so its info keeps size, time and flags but resets the offset
        // to 0.
        final MediaCodec.BufferInfo sourceBufferInfo = frameSource.getBufferInfo();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, sourceBufferInfo.size, sourceBufferInfo.presentationTimeUs, sourceBufferInfo.flags);
        bufferInfo = info;

        ByteBuffer frameBuf = frameSource.getBuffer();
        MediaCodec.BufferInfo frameBufferInfo = frameSource.getBufferInfo();
        ((Buffer) frameBuf).position(frameBufferInfo.offset);
        ((Buffer) frameBuf).limit(frameBufferInfo.offset + frameBufferInfo.size);
        // The buffer holds exactly size bytes in the source's byte order. flip makes it readable
        // from 0 to size.
        ByteBuffer copyBuf = ByteBuffer.allocate(frameBufferInfo.size);
        copyBuf.order(frameBuf.order());
        copyBuf.put(frameBuf);
        ((Buffer) copyBuf).flip();
        buffer = copyBuf;

        AtomicReference atomicReference = new AtomicReference();
        DeferredHolder wrapped = new DeferredHolder();
        wrapped.handler = new FatalErrorHandler();
        ResultFuture resultFuture = new ResultFuture(wrapped);
        wrapped.future = resultFuture;
        wrapped.tag = CodecStateUtils.class;
        try {
            atomicReference.set(wrapped);
            wrapped.tag = "Data closed";
        } catch (Exception e5) {
            // A failure while setting up the holder is recorded on its future instead of being
            // thrown from the constructor.
            resultFuture.setException(e5);
        }
        DeferredHolder unwrapped = (DeferredHolder) atomicReference.get();
        unwrapped.getClass();
        sampleWrapper = unwrapped;
    }

    @Override public final boolean isKeyFrame() {
        // Bit 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME.
        return (bufferInfo.flags & 1) == 1;
    }

    @Override public final ByteBuffer getBuffer() {
        return buffer;
    }

    @Override public final long getPresentationTimeUs() {
        return bufferInfo.presentationTimeUs;
    }

    @Override public final void close() {
        // A copied frame has no codec, so only the holder is completed. A borrowed buffer is
        // released only while the holder's future is not done.
        if (codec != null && !((ResultFuture) sampleWrapper.future).isDone()) {
            codec.releaseOutputBuffer(bufferIndex, false);
        }
        sampleWrapper.set(null);
    }

    @Override public final long size() {
        return bufferInfo.size;
    }

    @Override
    public final MediaCodec.BufferInfo getBufferInfo() { return bufferInfo; }
}
