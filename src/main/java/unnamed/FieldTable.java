package unnamed;

import java.util.Set;

/**
 * Log metadata read as a table of descriptors: the distinct keys, how many there are, and each
 * entry handed to an encoder registry.
 */
public abstract class FieldTable {
    /** The distinct keys, as a set view. */
    public abstract Set entries();

    /** Encodes every entry (all values of a repeated key together) into registry. */
    public abstract void forEachEntry(ObjectEncoderRegistry registry, EncodingContext context);

    /** The number of distinct keys. */
    public abstract int size();
}
