package unnamed;

/** A Lazy whose value is given at construction (kind holds it), so getValue makes nothing. */
public final class LazyBox implements Lazy {
    public final Object kind;

    public LazyBox(Object value) {
        this.kind = value;
    }

    @Override
    public Object getValue() {
        return kind;
    }
}
