package unnamed;

/** What the video editor knows of its source video: length, stored frame size and rotation. */
public final class SourceInfo {
    public final long durationMs;
    public final int width;
    public final int height;
    /** Degrees the stored frames are turned for display: 0, 90, 180 or 270. */
    public final int rotation;

    public SourceInfo(long durationMs, int width, int height, int rotation) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /** True when the displayed frame (after rotation) is taller than wide. */
    public boolean isPortrait() {
        boolean turned = rotation == 90 || rotation == 270;
        int shownWidth = turned ? height : width;
        int shownHeight = turned ? width : height;
        return shownHeight > shownWidth;
    }
}
