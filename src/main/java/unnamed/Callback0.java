package unnamed;

/**
 * A function of no arguments that returns a result.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the other, so whichever method an implementation overrides answers every call.
 */
public interface Callback0 {
    default Object invoke() {
        return a();
    }

    default Object a() {
        return invoke();
    }
}
