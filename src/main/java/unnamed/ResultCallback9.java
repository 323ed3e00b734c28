package unnamed;

/** A function of one value that returns a result. */
public interface ResultCallback9 {
    Object invoke(Object a);

    /** A count changed to value: passed to the function like any other call. */
    default void notifyChanged(int value) {
        invoke(value);
    }
}
