/*
 * Prefixes each frame's sample bytes with a seven-byte ADTS header and wraps the result as one
 * audio PES packet carrying the frame's presentation time. It then emits the transport-stream
 * packets the PES encoder cuts from that packet. The header uses the fixed object type plus the
 * current sample rate and channel count fields, so change those before the frames they describe.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Wraps raw AAC audio frames in ADTS headers, then packs each one as MPEG-TS audio packets.
public final class AacAdtsEncoder extends ObjectPool {

    public final int headerSize;

    public AacAdtsEncoder(int i, Limiter limiter) {
        super(i, limiter);
        this.audioObjectType = 2;
        this.headerSize = 7;
    }
@Override public final void trim(boolean all) {}
    public final int audioObjectType;
    public int sampleRate = 44100;
    public int channelCount = 2;

    private static byte[] buildAdtsHeader(int audioObjectType, int sampleRate, int channelCount, int frameLength) {
        // ADTS stores the profile as object type minus one, so the fixed type 2 is written as 1 in
        // the top two bits of byte 2.
        int profile = audioObjectType - 1;
        int sfIdx = ArrayUtils.indexOf(Tables.SAMPLE_RATES, sampleRate);
        // A rate missing from the table falls back to index 4 rather than failing.
        if (sfIdx == -1) sfIdx = 4;
        byte header0 = (byte) (0xFF);
        byte header1 = (byte) (0xF1);
        byte header2 = (byte) ((profile << 6) | (sfIdx << 2) | (channelCount >> 2));
        // frameLength is 13 bits spread over three bytes: for a 100-byte payload it is 107, giving
        // 0 in these low bits, 13 in byte 4 and (3 << 5) + 0x1F = 127 in byte 5.
        byte header3 = (byte) (((channelCount & 3) << 6) | (frameLength >> 11));
        byte header4 = (byte) ((frameLength & 0x7FF) >> 3);
        byte header5 = (byte) (((frameLength & 7) << 5) + 0x1F);
        byte header6 = (byte) (0xFC);
        return new byte[]{header0, header1, header2, header3, header4, header5, header6};
    }

    @Override
    public final Object readFrom(AudioFrame2 frame, FlowSink flushCallback, Continuation continuation) {
        AudioInfo info = frame.info;
        ByteBuffer pcm = MediaBufferUtils.sliceSample(frame.data, info);
        int size = pcm.remaining();
        // An empty slice emits nothing and just returns Unit.
        if (size <= 0) return KotlinUnit.INSTANCE;
        byte[] adtsBuf = new byte[headerSize + size];
        // The length passed covers header plus payload, as the ADTS frame length field requires.
        byte[] header = buildAdtsHeader(audioObjectType, sampleRate, channelCount, adtsBuf.length);
        ByteBuffer.wrap(header).get(adtsBuf, 0, headerSize);
        pcm.get(adtsBuf, headerSize, size);
        PesPacket sample = new PesPacket(((Limiter) pool).pid(), true, StreamIdType.AUDIO_STREAM_0, info.presentationTimeUs, ByteBuffer.wrap(adtsBuf));
        ArrayList<byte[]> packetChunks = MediaSampleUtils.concatenateGroups(nextIndex, ((PesEncoder) encoder).encode(ListUtils.singletonList(sample)));
        List<MpegTsPacket> out = new ArrayList<>(ListUtils.sizeHint(packetChunks, 10));
        for (byte[] chunk : packetChunks) {
            out.add(new MpegTsPacket(chunk, ElementaryStreamType.AUDIO, false));
        }
        if (!out.isEmpty()) {
            Object flushResult = flushCallback.emit(out, continuation);
            // Returning the suspension marker lets the caller suspend until the sink has taken the
            // list.
            if (flushResult == CoroutineSingletons.COROUTINE_SUSPENDED) return flushResult;
        }
        return KotlinUnit.INSTANCE;
    }
}
