/*
 * Splits one encoded H.264 sample into NAL units and wraps them as RTP packets on a 90 kHz clock,
 * then hands the batch to a suspending callback. On keyframes, the stored sps and pps are put in
 * front of the units when they are missing and both are known. A unit whose payload after its
 * header is 1459 bytes or less goes into a single packet; a larger unit is split into FU-A
 * fragments. The marker bit is set only on the last packet of the sample's last NAL unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class H264RtpPacketizer extends TimestampPacket {
    public ByteBuffer sps;
    public ByteBuffer pps;

    public H264RtpPacketizer(int type) {
        // 90000 is the usual RTP clock rate for video; the payload type is type + 96, which starts
        // the dynamic range.
        super(90000L, type + 96);
        this.flags = type;
    }

    @Override
    public final Object process(AudioFrame2 frame, PacketCollector callback, Suspension completion) {
        long pts;
        byte fuHeader;
        byte fuIndicator;
        ByteBuffer buffer = frame.data;
        AudioInfo info = frame.info;
        ByteBuffer encoded = MediaBufferUtils.sliceSample(buffer, info);
        ((Buffer) encoded).rewind();
        ArrayList nalUnits = NalUnitSplitter.split(encoded, VideoCodec.H264, false);
        if (nalUnits.isEmpty()) {
            return KotlinUnit.INSTANCE;
        }
        // The time in microseconds is scaled by 1000 to nanoseconds for writeScaledTime.
        long ptsUs = info.presentationTimeUs * 1000L;
        ArrayList packets = new ArrayList();
        if (info.isKeyFrame) {
            ByteBuffer sps = this.sps;
            ByteBuffer pps = this.pps;
            if (sps != null && pps != null) {
                // pps is inserted at index 0 first and sps before it, giving the order sps, pps,
                // then the sample's units. The duplicates keep the stored buffers' positions
                // untouched when the loop reads them.
                if (!nalUnits.contains(pps)) {
                    nalUnits.add(0, pps.duplicate());
                }
                if (!nalUnits.contains(sps)) {
                    nalUnits.add(0, sps.duplicate());
                }
            }
        }

        int nalIndex = 0;
        for (Object o : nalUnits) {
            byte nalHeader;
            int remaining;

            ByteBuffer nalByteBuffer = (ByteBuffer) o;
            // Reading the one-byte NAL header first leaves remaining equal to the payload length
            // without that byte.
            nalHeader = nalByteBuffer.get();
            remaining = nalByteBuffer.remaining();
            if (remaining <= 1459) {
                // Single-unit packet: the NAL header goes at byte 12 and the payload from byte 13;
                // for example, 1000 remaining bytes give a 1013-byte packet.
                byte[] packet = this.buildPacket(remaining + 13);
                packet[12] = nalHeader;
                nalByteBuffer.get(packet, 13, remaining);
                pts = this.writeScaledTime(ptsUs, packet);
                if (nalIndex == nalUnits.size() - 1) {
                    setHighBit(packet);
                }
                this.writeCounter(packet);
                packets.add(new RtpFrame(pts, packet, packet.length, this.flags));
            } else {
                // FU-A fragmentation: indicator keeps the NRI bits, header keeps the NAL type
                fuIndicator = (byte) ((byte) (nalHeader & 0x60) + 28);
                fuHeader = (byte) (nalHeader & 0x1f);
                int offset = 0;

                while (offset < remaining) {
                    // Every fragment but the last carries 1458 bytes, and the last carries what is
                    // left; 3000 bytes give fragments of 1458, 1458 and 84.
                    int currentFragmentSize = remaining - offset > 1458 ? 1458 : nalByteBuffer.remaining();
                    byte[] packet = this.buildPacket(currentFragmentSize + 14);
                    packet[12] = (byte) (fuIndicator & 0xff);
                    // The start bit 0x80 is set only on the first fragment, where offset is still
                    // 0.
                    packet[13] = (byte) (offset > 0 ? fuHeader & 0xff : (fuHeader | 0x80) & 0xff);
                    pts = this.writeScaledTime(ptsUs, packet);
                    nalByteBuffer.get(packet, 14, currentFragmentSize);
                    offset += currentFragmentSize;
                    if (offset >= remaining) {
                        // Adding 64 sets the end bit 0x40 on the final fragment of this unit.
                        packet[13] = (byte) (packet[13] + 64);
                        if (nalIndex == nalUnits.size() - 1) {
                            setHighBit(packet);
                        }
                    }

                    this.writeCounter(packet);
                    packets.add(new RtpFrame(pts, packet, packet.length, this.flags));
                }
            }

            ++nalIndex;
        }

        if (!packets.isEmpty()) {
            Object result = callback.emit(packets, completion);
            // A suspended emit passes the sentinel up so the coroutine resumes later; otherwise
            // the method falls through to Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return KotlinUnit.INSTANCE;
    }
}
