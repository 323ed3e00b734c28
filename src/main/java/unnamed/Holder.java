package unnamed;

/**
 * Holds one value, set when made.
 */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
