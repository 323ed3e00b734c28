/*
 * Turns one audio frame into MPEG-TS packets. It slices the sample and prefixes it with a two-byte
 * marker and a length field. It wraps that in a private-stream PES packet on the limiter's pid,
 * encodes it, and splits the result into audio transport packets. The packets go to the sink, and
 * a suspension from the sink is returned to the caller.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

public final class SendAudioPackets extends ObjectPool {
    /**
     * The limiter must be non-null; it goes to the pool base class, where readFrom reads it back
     * as this.pool.
     */
    public SendAudioPackets(int i, Limiter limiter) {
        super(i, Objects.requireNonNull(limiter));
    }

    @Override
    public final Object readFrom(AudioFrame2 audioFrame2, FlowSink function2, Continuation suspendLambdaBase) {
        AudioInfo audioInfo;
        ByteBuffer byteBuffer = audioFrame2.data;
        audioInfo = audioFrame2.info;
        ByteBuffer sliceSample = MediaBufferUtils.sliceSample(byteBuffer, audioInfo);
        int remaining = sliceSample.remaining();
        if (remaining < 0) {
            return KotlinUnit.INSTANCE;
        }
        // Payload size as a run of 0xFF bytes for every full 255 plus the remainder
        ArrayList sizeBytes = new ArrayList();
        int i = remaining;
        // For example, a 600-byte sample gives FF FF 5A, that is, 255 + 255 + 90.
        while (i >= 255) {
            sizeBytes.add((byte) -1);
            i -= 255;
        }
        // A zero-length sample still gets a single 0 byte; an exact multiple such as 255 ends with
        // FF 00.
        sizeBytes.add((byte) i);
        byte[] sizeField = ListUtils.toByteArray(sizeBytes);
        // Two fixed bytes 0x7F 0xE0, then the size field
        byte[] header = new byte[sizeField.length + 2];
        header[0] = Byte.MAX_VALUE;
        header[1] = (byte) -32;
        System.arraycopy(sizeField, 0, header, 2, sizeField.length);
        // payload is the header plus the sample: the sample is copied in at offset header.length
        // first, then the header fills the front.
        byte[] payload = new byte[header.length + remaining];
        // The relative get advances sliceSample's position by remaining bytes.
        sliceSample.get(payload, header.length, remaining);
        System.arraycopy(header, 0, payload, 0, header.length);
        short pid = ((Limiter) this.pool).pid();
        // The PES timestamp is the frame's presentation time in microseconds.
        long timestamp = audioInfo.presentationTimeUs;
        ByteBuffer wrap = ByteBuffer.wrap(payload);
        wrap.getClass();
        PesPacket pesPacket = new PesPacket(pid, true, StreamIdType.PRIVATE_STREAM_1, timestamp, wrap);
        ArrayList encoded = ((PesEncoder) this.encoder).encode(ListUtils.listOf(pesPacket));
        // The encoded groups are combined, starting from the base class's nextIndex.
        ArrayList concatenateGroups = MediaSampleUtils.concatenateGroups(this.nextIndex, encoded);
        ArrayList packets = new ArrayList(ListUtils.sizeHint(concatenateGroups, 10));
        for (Object obj : concatenateGroups) {
            packets.add(new MpegTsPacket((byte[]) obj, ElementaryStreamType.AUDIO, false));
        }
        // Nothing is emitted for an empty list. COROUTINE_SUSPENDED is passed straight up so the
        // caller suspends too; any other result ends in Unit.
        if (!packets.isEmpty()) {
            Object result = function2.emit(packets, suspendLambdaBase);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final void trim(boolean flag) {
    }
}
