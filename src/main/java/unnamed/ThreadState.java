package unnamed;

/**
 * The old thread states of every {@link ThreadElement} of a context, kept so they can be put back
 * in reverse order.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadElement[] elements;
    public int count;

    public ThreadState(int n, CoroutineContext context) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadElement[n];
    }

    public final void append(ThreadElement element, Object value) {
        this.values[this.count] = value;
        this.elements[this.count] = element;
        this.count++;
    }

    /** Restores the states, last installed first. */
    public final void restore(CoroutineContext context) {
        for (int i = this.elements.length - 1; i >= 0; i--) {
            ThreadElement element = this.elements[i];
            if (element != null) {
                element.restoreThreadContext(context, this.values[i]);
            }
        }
    }
}
