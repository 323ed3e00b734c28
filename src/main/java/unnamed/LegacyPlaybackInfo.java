package unnamed;

/**
 * How a media session plays: locally (type 1) or remotely (type 2), with its audio attributes and
 * volume control, maximum and current volume, and the remote volume control id (API 30+).
 */
public final class LegacyPlaybackInfo {
    public final int playbackType;
    public final RenderConfig audioAttributes;
    public final int volumeControl;
    public final int maxVolume;
    public final int currentVolume;
    public final String volumeControlId;

    public LegacyPlaybackInfo(int playbackType, RenderConfig audioAttributes, int volumeControl, int maxVolume,
            int currentVolume, String volumeControlId) {
        this.playbackType = playbackType;
        this.audioAttributes = audioAttributes;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.volumeControlId = volumeControlId;
    }
}
