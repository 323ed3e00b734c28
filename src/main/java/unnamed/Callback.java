package unnamed;

/**
 * A function of one value.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the other, so whichever method an implementation overrides answers every call.
 */
public interface Callback {
    default Object apply(Object value) {
        return invoke(value);
    }

    default Object invoke(Object value) {
        return apply(value);
    }

    /** A completion that carries no value: a call with null. */
    default void onComplete() {
        invoke(null);
    }
}
