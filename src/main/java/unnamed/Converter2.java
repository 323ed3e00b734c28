package unnamed;

/**
 * A function of one value.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface Converter2 {
    default Object apply_2(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return apply_2(value);
    }
}
