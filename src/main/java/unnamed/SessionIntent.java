package unnamed;

/**
 * One stream of a camera stream combination: its surface format, size class and size selector.
 */
public final class SessionIntent {
    public final Visibility format;
    public final Resolution resolution;
    public final ResolutionSelector selector;

    public SessionIntent(Visibility format, Resolution resolution, ResolutionSelector selector) {
        this.format = format;
        this.resolution = resolution;
        this.selector = selector;
    }

    @Override
    public String toString() {
        return format + " " + resolution;
    }
}
