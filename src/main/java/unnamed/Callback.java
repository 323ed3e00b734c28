package unnamed;

/** A function of one value. */
public interface Callback {
    Object invoke(Object value);

    /** A completion that carries no value: a call with null. */
    default void onComplete() {
        invoke(null);
    }
}
