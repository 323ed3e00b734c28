/*
 * The empty, identity coroutine context, shared as one serializable instance: folding yields the
 * initial value, lookups find nothing, removing a key changes nothing, and adding a context yields
 * that context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // unnamed.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override // unnamed.CoroutineContext
    public final Element get(Key key) {
        return null;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits because equals is not overridden, so equality is identity with the
        // single instance.
        return 0;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
