package unnamed;

/** Holds the video graph an input belongs to. */
public final class VideoGroupHolder {
    public final VideoGroup value;

    public VideoGroupHolder(VideoGroup value) {
        this.value = value;
    }
}
