package unnamed;

/** A function of one value. */
public interface Converter2 {
    Object convert(Object value);
}
