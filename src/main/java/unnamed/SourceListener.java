package unnamed;

/** Told when a media source has a new timeline. */
public interface SourceListener {
    void onEvent(MediaSourceBase source, Timeline timeline);
}
