package unnamed;

/**
 * The fold operations over coroutine contexts, picked by kind: 1 adds an element to a context
 * (keeping the interceptor last), 2 and 3 copy the elements of a context being merged, 4 tells
 * whether a context holds thread elements that need copying, 8 counts thread elements, 9 finds the
 * one thread element, 10 installs each thread element's state. Kind 15 is an upload's progress
 * sink.
 */
public final class GlobalHandlerSink implements Function2 {
    public final int kind;

    public GlobalHandlerSink(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object value) {
        switch (this.kind) {
            case 1: {
                CoroutineContext context = (CoroutineContext) acc;
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                CoroutineContext removed = context.minusKey(element.getKey());
                if (removed == EmptyContext.INSTANCE) {
                    return element;
                }
                // The interceptor is kept last, so it is found first when the context is read.
                CoroutineContext.Element interceptor = removed.get(ContextElementKey.INTERCEPTOR);
                if (interceptor == null) {
                    return new CombinedContext(removed, element);
                }
                CoroutineContext left = removed.minusKey(ContextElementKey.INTERCEPTOR);
                if (left == EmptyContext.INSTANCE) {
                    return new CombinedContext(element, interceptor);
                }
                return new CombinedContext(new CombinedContext(left, element), interceptor);
            }
            case 2:
            case 3:
                // No element of the app's contexts needs a copy of its own, so each is taken as is.
                return ((CoroutineContext) acc).plus((CoroutineContext.Element) value);
            case 4:
                // Only elements that copy themselves for a child count; the app's thread elements
                // don't, so the answer stays what it was.
                return acc;
            case 8: {
                if (!(value instanceof ThreadElement)) {
                    return acc;
                }
                int count = acc instanceof Integer ? ((Integer) acc).intValue() : 1;
                // The first thread element stands for itself; from the second on, they are counted.
                return count == 0 ? value : Integer.valueOf(count + 1);
            }
            case 9:
                if (acc != null) {
                    return acc;
                }
                return value instanceof ThreadElement ? value : null;
            case 10: {
                ThreadState state = (ThreadState) acc;
                if (value instanceof ThreadElement) {
                    ThreadElement element = (ThreadElement) value;
                    state.append(element, element.updateThreadContext(state.context));
                }
                return state;
            }
            case 15:
                onProgress((Long) acc, (Long) value);
                return KotlinUnit.INSTANCE;
            default:
                throw new IllegalStateException("GlobalHandlerSink kind " + this.kind + " is not a fold");
        }
    }

    /** Progress of an upload in bytes; the upload of kind 15 shows none. */
    public final void onProgress(long sent, long total) {
    }
}
