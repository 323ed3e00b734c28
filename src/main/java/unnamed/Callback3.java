package unnamed;

/**
 * A callback that takes one value and returns a result.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface Callback3 {
    default Object invoke(Object a) {
        return onResult(a);
    }

    default Object onResult(Object a) {
        return handle(a);
    }

    default Object handle(Object a) {
        return format(a);
    }

    default Object format(Object a) {
        return apply(a);
    }

    default Object apply(Object a) {
        return invoke(a);
    }
}
