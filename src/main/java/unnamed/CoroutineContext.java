package unnamed;

/** An indexed set of elements (job, dispatcher, name, ...) that a coroutine runs with, each found by its key. */
public interface CoroutineContext {
    /** Folds the elements into initial with operation(accumulated, element), outermost first. */
    Object fold(Object initial, Function2 operation);

    /** The element with the key, or null. */
    Element get(Key key);

    /** This context without the element of the key. */
    CoroutineContext minusKey(Key key);

    /** This context with the other's elements added, the other's winning on equal keys. */
    CoroutineContext plus(CoroutineContext context);

    /** Identifies one kind of element. */
    interface Key {
    }

    /** A context of one element. */
    interface Element extends CoroutineContext {
        Key getKey();
    }
}
