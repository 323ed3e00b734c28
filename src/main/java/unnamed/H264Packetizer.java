/*
 * Turns H.264 samples into MPEG-TS packets for one SRT stream. readFrom slices the sample to its
 * valid range, splits it into NAL units and drops it while either parameter set field is still
 * null. On key frames it puts SPS and PPS in front, packs the units into one MediaSample, writes
 * it through the PacketWriter and emits each resulting byte array as an MpegTsPacket. SPS and PPS
 * are public and filled from outside; trim(true) clears them, so frames are dropped again until
 * new ones are set.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class H264Packetizer extends ObjectPool {

    public final String LIBRARY_NAME;
    public ByteBuffer SPS;
    public ByteBuffer PPS;

    public H264Packetizer(int maxVectors, SrtConfig tracks) {
        super(maxVectors, tracks);
        this.LIBRARY_NAME = "H264Packet";
    }

    @Override // unnamed.ObjectPool
    public final Object readFrom(AudioFrame2 sample, FlowSink collector, Continuation continuation) {

        ByteBuffer sps;
        ByteBuffer pps;
        boolean isKeyFrame;
        ArrayList nalUnits;
        AudioFrame2 mediaSample;
        AudioInfo bufferInfo;
        ByteBuffer byteBuffer;
        mediaSample = sample;
        bufferInfo = mediaSample.info;
        byteBuffer = mediaSample.data;

        byteBuffer = MediaBufferUtils.sliceSample(byteBuffer, bufferInfo);
        isKeyFrame = bufferInfo.isKeyFrame;
        nalUnits = NalUnitSplitter.split(byteBuffer, VideoCodec.H264, false);
        // A sample with no NAL units emits nothing.
        if (nalUnits.isEmpty()) {
            return KotlinUnit.INSTANCE;
        }
        sps = SPS;
        pps = PPS;
        // Frames arriving before both parameter sets are known are logged and discarded, not
        // queued.
        if (sps == null || pps == null) {
            Log.e(this.LIBRARY_NAME, "waiting for a valid video info");
            return KotlinUnit.INSTANCE;
        }
        // Key frames carry the parameter sets in front: SPS first, then PPS
        if (isKeyFrame) {
            // contains relies on ByteBuffer.equals, which compares remaining bytes, so a parameter
            // set already in the frame is not added twice. Because both inserts go to index 0, PPS
            // is inserted first so that SPS ends up in front of it.
            if (!nalUnits.contains(PPS)) {
                // duplicate gives the inserted buffer its own position, so packing it does not
                // move the position of the stored PPS; the same holds for SPS below.
                nalUnits.add(0, PPS.duplicate());
            }
            if (!nalUnits.contains(SPS)) {
                nalUnits.add(0, SPS.duplicate());
            }
        }

        ByteBuffer mergedBuffers = MediaSampleUtils.packBuffers(nalUnits, new MediaConfigFactory(19));
        MediaSample video = new MediaSample(((SrtConfig) pool).streamId(), isKeyFrame, MediaKind.VIDEO,
                bufferInfo.presentationTimeUs, mergedBuffers);

        ArrayList packets = MediaSampleUtils.concatenateGroups(nextIndex,
                ((PacketWriter) limiter).write(ListFactory.listOf(video)));

        ArrayList mappedPackets = new ArrayList(ListUtils.sizeHint(packets, 10));

        for (Object s : packets) {
            byte[] byteArray = (byte[]) s;
            mappedPackets.add(new MpegTsPacket(byteArray, ElementaryStreamType.VIDEO, isKeyFrame));
        }

        if (!mappedPackets.isEmpty()) {
            Object j = collector.emit(mappedPackets, continuation);
            // The suspension marker is passed up unchanged so the caller's coroutine can resume
            // after emit finishes.
            if (j == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return j;
            }
            return KotlinUnit.INSTANCE;
        }
        return KotlinUnit.INSTANCE;
    }

    @Override // unnamed.ObjectPool
    public final void trim(boolean keepLastPacket) {
        // Only true clears the parameter sets; false keeps them for the following frames.
        if (keepLastPacket) {
            SPS = null;
            PPS = null;
        }
    }
}
