package unnamed;

/** Work run on a compositor's thread; kind 2 composites whatever frames are ready. */
public final class CompositorTask implements Runnable {
    public final VideoCompositor compositor;
    public final int kind;

    public CompositorTask(VideoCompositor compositor, int kind) {
        this.compositor = compositor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                compositor.maybeComposite();
                return;
            default:
                return;
        }
    }
}
