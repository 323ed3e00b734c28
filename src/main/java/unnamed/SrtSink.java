package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The video side of an SRT push client: sends each frame over the link in datagrams of at most
 * packetSize() bytes, with the packetizer's parameter sets in front of key frames. Nothing is sent
 * before a packetizer is set.
 */
public final class SrtSink {
    public final LiveLink link;
    public final SrtConfig srtConfig = new SrtConfig();
    /** The stream settings: codec sent and pause state. */
    public final VideoStreamSettings settings;
    public volatile ObjectPool packetizer;

    public SrtSink(LiveLink link, VideoStreamSettings settings) {
        this.link = link;
        this.settings = settings;
    }

    /** Bytes a datagram carries: 7 transport-stream packets. */
    public int packetSize() {
        return SrtConfig.TS_PACKET_SIZE * SrtConfig.PACKETS_PER_DATAGRAM;
    }

    public void send(ByteBuffer buffer, AudioInfo sample, MediaKind kind) {
        sendFrame(link, packetizer, packetSize(), buffer, sample);
    }

    /** Sends the frame (after the parameter sets on a key frame) in chunks of packetSize bytes. */
    public static void sendFrame(LiveLink link, ObjectPool packetizer, int packetSize, ByteBuffer buffer, AudioInfo sample) {
        if (packetizer == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (sample.isKeyFrame) {
            byte[] sets = parameterSetBytes(packetizer);
            out.write(sets, 0, sets.length);
        }
        byte[] data = new byte[sample.size];
        ByteBuffer view = buffer.duplicate();
        view.position(sample.offset);
        view.get(data, 0, sample.size);
        out.write(data, 0, data.length);
        byte[] frame = out.toByteArray();
        for (int offset = 0; offset < frame.length; offset += packetSize) {
            link.send(frame, offset, Math.min(packetSize, frame.length - offset));
        }
    }

    private static byte[] parameterSetBytes(ObjectPool packetizer) {
        if (packetizer instanceof H265Packetizer) {
            return ((H265Packetizer) packetizer).parameterSetBytes();
        }
        if (packetizer instanceof H264Packetizer) {
            H264Packetizer h264 = (H264Packetizer) packetizer;
            if (h264.SPS == null || h264.PPS == null) {
                return new byte[0];
            }
            PacketizerBase sets = new PacketizerBase(0);
            sets.parameterSets = java.util.Arrays.asList(h264.SPS, h264.PPS);
            return sets.configBytes();
        }
        return new byte[0];
    }
}
