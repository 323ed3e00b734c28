package unnamed;

/** Stream settings role: the video codec sent and whether sending is paused. */
public final class VideoStreamSettings {
    public VideoCodec codec = VideoCodec.H264;
    public volatile boolean paused;
}
