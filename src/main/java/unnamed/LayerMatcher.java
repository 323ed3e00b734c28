package unnamed;

/**
 * A test on editor overlay layers for removeIf: kind 5 matches the layer (an {@link EditorLayer})
 * whose id is the given one.
 */
public final class LayerMatcher implements ResultCallback9 {
    public final int kind;
    public final String id;

    public LayerMatcher(int kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object layer) {
        return Boolean.valueOf(id.equals(((EditorLayer) layer).layerId));
    }
}
