package unnamed;

/**
 * RTSP session settings: the track ids announced for audio and video, and whether video is sent.
 */
public final class RtspCommands {
    public final AudioFormatParams trackIds = new AudioFormatParams(2, 0);
    public boolean videoDisabled;
}
