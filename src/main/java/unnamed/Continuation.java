/*
 * Narrows Kotlin's continuation to Object results and exposes its context as this code's
 * CoroutineContext type.
 */
package unnamed;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    CoroutineContext getContext();
}
