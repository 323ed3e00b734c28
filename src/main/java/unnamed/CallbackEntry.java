/*
 * Wraps one result listener so it can be kept as a registered entry.
 */
package unnamed;

/** A registered result callback. */
public final class CallbackEntry {
    public final ResultListener callback;

    public CallbackEntry(ResultListener callback) {
        this.callback = callback;
    }
}
