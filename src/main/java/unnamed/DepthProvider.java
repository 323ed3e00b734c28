package unnamed;

/** A per-thread value whose initial value is picked by kind: 8 gives a fresh RecursionGuard. */
public final class DepthProvider extends ThreadLocal {
    public final int kind;

    public DepthProvider(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (kind) {
            case 8:
                return new RecursionGuard();
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
