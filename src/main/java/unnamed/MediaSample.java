package unnamed;

import java.nio.ByteBuffer;

/** One encoded frame to be packetized: its stream, whether it is a key frame, kind, time and data. */
public final class MediaSample {
    public final int streamId;
    public final boolean keyFrame;
    public final MediaKind type;
    public final long timestampUs;
    public final ByteBuffer data;

    public MediaSample(int streamId, boolean keyFrame, MediaKind type, long timestampUs, ByteBuffer data) {
        this.streamId = streamId;
        this.keyFrame = keyFrame;
        this.type = type;
        this.timestampUs = timestampUs;
        this.data = data;
    }
}
