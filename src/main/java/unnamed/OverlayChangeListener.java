package unnamed;

/**
 * Told when a layer is dragged, pinched or turned on the photo editor's canvas. The canvas moves
 * the layer's transform in place and redraws itself, so nothing more is due (kind 1).
 */
public final class OverlayChangeListener implements Action2 {
    public final int kind;

    public OverlayChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return KotlinUnit.INSTANCE;
    }
}
