package unnamed;

/**
 * Supplies a value.
 */
public interface ValueSupplier {

    /**
     * Gets a result.
     *
     * @return a result
     */
    default Object get() {
        return supply();
    }

    /** Same as {@link #get()}. */
    default Object supply() {
        return get();
    }
}
