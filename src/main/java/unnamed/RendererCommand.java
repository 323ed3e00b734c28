package unnamed;

/**
 * A step run on the live renderer's thread when a stream stops: kind 1 releases the encoder's
 * output surface, kind 0 the secondary preview output.
 */
public final class RendererCommand implements Runnable {
    public final LiveStreamRenderer renderer;
    public final int kind;

    public RendererCommand(LiveStreamRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            this.renderer.encodeSurface.release();
        } else {
            this.renderer.previewSurface.release();
        }
    }
}
