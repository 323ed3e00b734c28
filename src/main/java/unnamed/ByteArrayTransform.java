package unnamed;

/**
 * Turns a value into the form stored or sent (for byte arrays, the array itself).
 */
public interface ByteArrayTransform {
    Object transform(Object value);
}
