package unnamed;

import android.media.AudioTrack;

/** The reader of an audio track's playback timestamps, for the host that plays the track. */
public final class AudioTimestampPoller {
    public final AudioTrack audioTrack;
    public final AudioPlayerHost host;

    public AudioTimestampPoller(AudioTrack audioTrack, AudioPlayerHost host) {
        this.audioTrack = audioTrack;
        this.host = host;
    }
}
