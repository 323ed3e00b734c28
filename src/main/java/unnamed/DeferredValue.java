/*
 * Continuation step that stores the resumed value, sets the sign bit of flags and lets its
 * Dispatcher run it again, returning whatever execute returns.
 */
package unnamed;

public final class DeferredValue extends ContextualCoroutine {
    public Object value;
    public int flags;
    public final Dispatcher owner;

    public DeferredValue(Dispatcher dispatcher, ContextualCoroutine body) {
        super(body);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
