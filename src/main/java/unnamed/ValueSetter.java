package unnamed;

/** Stores one value into its owner. */
public interface ValueSetter {
    void set(Object value);
}
