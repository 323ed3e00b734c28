package unnamed;

/**
 * A deferred value; kind picks what it makes. Kind 4: the saved-state handles of a view-model
 * owner (captured, a CloseableRegistryOwner), made once per owner and kept in its registry.
 */
public final class Factory2 extends LambdaBase implements Action2 {
    public static final String HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    public final int kind;
    public final Object captured;

    public Factory2(int kind, Object captured) {
        super(0);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4: {
                CloseableRegistry registry = ((CloseableRegistryOwner) captured).getConfig();
                Object handles = registry.entries.get(HANDLES_KEY);
                if (!(handles instanceof MapHolder)) {
                    handles = new MapHolder();
                    registry.entries.put(HANDLES_KEY, handles);
                }
                return handles;
            }
            default:
                throw new IllegalStateException("Factory2: unknown kind " + kind);
        }
    }
}
