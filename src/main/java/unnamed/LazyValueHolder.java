/*
 * Exposes one shared LazyBox, built around a LazyItem, through the ValueProvider interface.
 */
package unnamed;

public final class LazyValueHolder implements ValueProvider {
    public static final LazyValueHolder INSTANCE = new LazyValueHolder();
    public final LazyBox lazy;

    public LazyValueHolder() {
        LazyItem initializer = new LazyItem();
        this.lazy = new LazyBox(initializer);
    }

    @Override
    public final Object get() {
        // The box's kind field is cast to LazyItem, so any other type stored there throws
        // ClassCastException.
        return (LazyItem) lazy.kind;
    }
}
