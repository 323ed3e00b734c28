package unnamed;

/** One step of an image sequence player: its callback and the position reached, in µs. */
public final class PlaybackTask {
    public final BitmapCallback callback;
    public long position;

    public PlaybackTask(BitmapCallback callback) {
        this.callback = callback;
    }
}
