package unnamed;

import java.nio.ByteBuffer;

/** The RTSP client's video parameter sets (vps only for H.265) and its pause state. */
public final class RtspParams {
    public volatile boolean paused;
    public ByteBuffer sps;
    public ByteBuffer pps;
    public ByteBuffer vps;
}
