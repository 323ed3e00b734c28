package unnamed;

/** The picked video's size and length, read when the status composer takes it. */
public final class VideoParams {
    public final int width;
    public final int height;
    public final long durationMs;

    public VideoParams(int width, int height, long durationMs) {
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }
}
