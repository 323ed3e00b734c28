package unnamed;

/**
 * A placeholder provider that is handed out before its real provider exists, so that bindings
 * that need each other can be built. attach() fills it in once; get() before that fails.
 */
public final class DelegatingProvider implements ValueSupplier {
    /** The binding number this placeholder stands for. */
    public final int binding;
    public boolean attached;
    public ValueSupplier delegate;

    public DelegatingProvider(int binding, boolean attached) {
        this.binding = binding;
        this.attached = attached;
    }

    /** Sets the real provider of placeholder; a placeholder can be filled only once. */
    public static void attach(DelegatingProvider placeholder, ValueSupplier delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        if (placeholder.attached || placeholder.delegate != null) {
            throw new IllegalStateException("Binding " + placeholder.binding + " is already attached");
        }
        placeholder.delegate = delegate;
        placeholder.attached = true;
    }

    @Override
    public Object get() {
        ValueSupplier target = delegate;
        if (target == null) {
            throw new IllegalStateException("Binding " + binding + " was used before it was attached");
        }
        return target.get();
    }
}
