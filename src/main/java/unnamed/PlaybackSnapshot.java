package unnamed;

/** When a player event happened: the device's elapsed time and the playback position then (ms). */
public final class PlaybackSnapshot {
    public final long realtimeMs;
    public final long positionMs;

    public PlaybackSnapshot(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
