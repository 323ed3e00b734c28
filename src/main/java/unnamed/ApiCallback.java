package unnamed;

/**
 * A callback of two values (a result and its error, a container and its dismiss action, ...).
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface ApiCallback {
    default Object invoke(Object a, Object b) {
        return renderSheet(a, b);
    }

    default Object renderSheet(Object a, Object b) {
        return j(a, b);
    }

    default Object j(Object a, Object b) {
        return invoke(a, b);
    }
}
