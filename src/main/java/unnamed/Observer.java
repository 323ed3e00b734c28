package unnamed;

/**
 * Receives the values of an observed source, or the error that ended it.
 *
 * <p>Implementations name the value method in different ways; each one here passes the call on to
 * the next in a ring, so whichever one an implementation overrides answers every call.
 */
public interface Observer {
    default void onNext(Object value) {
        onNewData(value);
    }

    default void onNewData(Object value) {
        onSuccess(value);
    }

    default void onSuccess(Object value) {
        onChanged(value);
    }

    default void onChanged(Object value) {
        onNext(value);
    }

    void onError(Throwable error);
}
