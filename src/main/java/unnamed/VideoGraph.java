package unnamed;

/** Video frames of several inputs joined by one compositor, output in one colour space. */
public final class VideoGraph {
    public final VideoCompositor compositor;
    public final Cache outputColorInfo;

    public VideoGraph(VideoCompositor compositor, Cache outputColorInfo) {
        this.compositor = compositor;
        this.outputColorInfo = outputColorInfo;
    }
}
