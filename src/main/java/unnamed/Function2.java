package unnamed;

/**
 * A function of two values that returns a result.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface Function2 {
    default Object invoke(Object a, Object b) {
        return apply(a, b);
    }

    default Object apply(Object a, Object b) {
        return handleResult(a, b);
    }

    default Object handleResult(Object a, Object b) {
        return accept(a, b);
    }

    default Object accept(Object a, Object b) {
        return invoke(a, b);
    }
}
