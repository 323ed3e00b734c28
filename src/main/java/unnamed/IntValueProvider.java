package unnamed;

/** An enum constant with a fixed integer code (as written to the wire). */
public interface IntValueProvider {
    int getValue();
}
