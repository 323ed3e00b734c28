package unnamed;

/** Where a running job's errors are reported. */
public interface ErrorSink {
    void report(Exception error);

    /** The job ended: a cause (other than none) is reported as its error. */
    default void onComplete(Throwable cause) {
        if (cause instanceof Exception) {
            report((Exception) cause);
        } else if (cause != null) {
            report(new ErrorEvent(cause.toString(), cause));
        }
    }
}
