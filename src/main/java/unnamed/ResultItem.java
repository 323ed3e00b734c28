package unnamed;

/** One result handed to a callback: its value, or the error that stopped it. */
public final class ResultItem {
    public final Object value;
    public final Throwable error;

    public ResultItem(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
