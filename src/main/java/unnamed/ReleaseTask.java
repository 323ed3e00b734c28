package unnamed;

/**
 * Kind 16: releases the live renderer's GL resources on its render thread.
 */
public final class ReleaseTask implements Action2 {
    public final int kind;
    public final LiveStreamRenderer renderer;

    public ReleaseTask(int kind, LiveStreamRenderer renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public Object invoke() {
        this.renderer.release();
        return KotlinUnit.INSTANCE;
    }
}
