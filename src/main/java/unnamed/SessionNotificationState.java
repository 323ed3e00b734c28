/*
 * Holds a fixed playback source and two mutable flags that start false.
 */
package unnamed;

public final class SessionNotificationState {
    public boolean hasPending;
    public boolean isReady;
    public final PlaybackSource source;

    public SessionNotificationState(PlaybackSource playbackSource) {
        this.source = playbackSource;
    }
}
