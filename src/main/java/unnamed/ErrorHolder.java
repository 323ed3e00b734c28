package unnamed;

/** A published value that stands for a failure instead of a result. */
public final class ErrorHolder {
    public final Throwable error;

    public ErrorHolder(Throwable error) {
        this.error = error;
    }
}
