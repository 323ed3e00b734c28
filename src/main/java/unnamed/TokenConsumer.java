package unnamed;

/**
 * The producer side of a {@link TokenTask}: whoever does the work completes {@link #task} once,
 * with a value or an exception. Later completions are ignored.
 */
public final class TokenConsumer {
    public final TokenTask task = new TokenTask();
    /** The cancel token of the work that completes task (a ServiceAdapter over a TaskHandle), or null. */
    public final Object cancellationToken;

    public TokenConsumer() {
        this.cancellationToken = null;
    }

    public TokenConsumer(Object cancellationToken) {
        this.cancellationToken = cancellationToken;
    }

    public void setResult(Object value) {
        task.complete(value, null);
    }

    public void accept(Object value) {
        task.complete(value, null);
    }

    public void complete(Object value) {
        task.complete(value, null);
    }

    public void setException(Exception error) {
        task.complete(null, error);
    }

    public void reject(Exception error) {
        task.complete(null, error);
    }

    /** Fails the task unless it is already complete; returns whether this call completed it. */
    public boolean handleFailure(Exception error) {
        return task.complete(null, error);
    }
}
