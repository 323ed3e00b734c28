package unnamed;

/**
 * Something that prepared a media source and is told each new timeline of it.
 */
public interface SourceCaller {
    void onSourceInfoRefreshed(MediaSourceBase source, Timeline timeline);
}
