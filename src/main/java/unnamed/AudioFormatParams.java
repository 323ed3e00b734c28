package unnamed;

/**
 * The choices left after a load error: how many tracks there are and how many are excluded now.
 */
public final class AudioFormatParams {
    public final int total;
    public final int excluded;

    /** RTSP role: the track ids announced for audio and for video. */
    public int audioTrack;
    public int videoTrack = 1;

    public AudioFormatParams(int total, int excluded) {
        this.total = total;
        this.excluded = excluded;
    }
}
