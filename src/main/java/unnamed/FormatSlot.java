package unnamed;

/** Holds the format a sample stream read last; readData puts a new format here when it changes. */
public final class FormatSlot {
    public Object format;

    public FormatSlot(int initialCapacity, boolean required) {
    }
}
