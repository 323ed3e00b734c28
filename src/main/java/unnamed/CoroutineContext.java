package unnamed;

/**
 * An indexed set of elements (job, dispatcher, name, ...) that a coroutine runs with, each found by its key.
 *
 * <p>It is also a Kotlin context, so one continuation can serve both runtimes; it holds no Kotlin
 * elements itself, and Kotlin elements added to it are kept in a Kotlin context around it.
 */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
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

    @Override
    default <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    default kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(this, context);
    }
}
