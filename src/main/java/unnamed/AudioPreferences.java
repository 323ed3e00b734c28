package unnamed;

/** The app-wide sound preference: whether playback the user starts is muted. */
public final class AudioPreferences {
    public boolean muted;

    public AudioPreferences(boolean muted) {
        this.muted = muted;
    }

    public final boolean isMuted() {
        return muted;
    }
}
