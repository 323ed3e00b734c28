/*
 * Gives a single-key coroutine context element its context behaviour. Lookup, removal and joining
 * go through the CoroutineContextKt helpers, and folding visits only this element.
 */
package unnamed;

/**
 * A context element of one key: a context that holds only itself.
 */
public abstract class ContextElementBase implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public ContextElementBase(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContextKt.getElement(this, key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // A lone element folds in one step: operation runs once, with initial and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContextKt.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextKt.plus(this, context);
    }
}
