package unnamed;

/**
 * Tells whether an editor layer is the one with layerId, for CollectionAdder.removeIf: kind 2 in
 * the photo editor's layers, kind 6 in the video editor's overlays (both hold EditorLayer items).
 */
public final class TextAction implements ResultCallback9 {
    public final int kind;
    public final String layerId;

    public TextAction(int kind, String layerId) {
        this.kind = kind;
        this.layerId = layerId;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 2:
            case 6:
                return Intrinsics.areEqual(((EditorLayer) item).layerId, layerId);
            default:
                throw new IllegalStateException("TextAction kind " + kind);
        }
    }
}
