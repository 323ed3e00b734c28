package unnamed;

import java.nio.ByteBuffer;

/**
 * The video side of a UDP push client: like SrtSink, each frame goes out in datagrams of
 * packetSize bytes with the parameter sets in front of key frames.
 */
public final class LoadScope {
    public final LiveLink link;
    public final SrtConfig srtConfig = new SrtConfig();
    public final int packetSize = SrtConfig.TS_PACKET_SIZE * SrtConfig.PACKETS_PER_DATAGRAM;
    /** The UDP stream settings (kind is the VideoCodec sent). */
    public final NowPlayingAnimator settings;
    public volatile ObjectPool packetizer;

    public LoadScope(LiveLink link, NowPlayingAnimator settings) {
        this.link = link;
        this.settings = settings;
    }

    public void send(ByteBuffer buffer, AudioInfo sample, MediaKind kind) {
        SrtSink.sendFrame(link, packetizer, packetSize, buffer, sample);
    }

    /** Suspending load, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object load(Object source, Object target, LoadContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
