package unnamed;

/** What an observable holds: a value, or the error that took its place (then value is null). */
public final class ObservedValue {
    public final Object value;
    public final Throwable error;

    public ObservedValue(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
