/*
 * Gives a lone coroutine context element the behaviour of a context that holds only itself. Lookup
 * by key yields the element or null, and removing its key leaves the empty context.
 */
package unnamed;

public abstract class CoroutineContextKt {
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        key.getClass();
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        key.getClass();
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        context.getClass();
        // Adding the empty context changes nothing, so the element is returned unchanged.
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        // Otherwise the other context is folded onto the element.
        return (CoroutineContext) context.fold(element, new GlobalHandlerSink(1));
    }
}
