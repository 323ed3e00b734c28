package unnamed;

/**
 * Kind 1: tells a store's listeners its new value, once per change (the store's counter counts
 * the changes told).
 */
public final class CountedCallbackRunnable implements Runnable {
    public final FileStore2 store;
    public final Object value;
    public final int kind;

    public CountedCallbackRunnable(FileStore2 store, Object value, int kind) {
        this.store = store;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.store.lastValue != this.value) {
            this.store.lastValue = this.value;
            this.store.counter++;
        }
    }
}
