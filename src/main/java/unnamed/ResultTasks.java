package unnamed;

/**
 * Makes results that are already there.
 */
public final class ResultTasks {
    private ResultTasks() {
    }

    /** A task that has already succeeded with result. */
    public static TokenTask forResult(Object result) {
        TokenConsumer source = new TokenConsumer();
        source.setResult(result);
        return source.task;
    }
}
