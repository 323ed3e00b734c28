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
    Object get();

    /** Same as {@link #get()}. */
    default Object supply() {
        return get();
    }
}
