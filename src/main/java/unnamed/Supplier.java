package unnamed;

/**
 * The provider a {@link LazyProvider} starts with, before the real one is given: it has no value
 * and gives null.
 */
public final class Supplier implements Provider2 {
    public final int kind;

    public Supplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
