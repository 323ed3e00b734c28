package unnamed;

/**
 * A browse request's pending answer: it is sent once, with complete; detach2 lets the answer be
 * sent later, after the request handler returns.
 */
public abstract class MediaRequest {
    /** What the request is about (a parent or item id). */
    public final Object key;
    private boolean detached;
    private boolean sent;

    public MediaRequest(Object key) {
        this.key = key;
    }

    /** Marks the answer as coming later. */
    public void detach2() {
        if (detached || sent) {
            throw new IllegalStateException("detach() called when detach() or sendResult() had already been called for: " + key);
        }
        detached = true;
    }

    /** Delivers the answer to the requester. */
    public abstract void sendResult(Object data);

    /** Sends value as the answer; it can be sent only once. */
    public final void complete(Object value) {
        if (sent) {
            throw new IllegalStateException("sendResult() called twice for: " + key);
        }
        sent = true;
        sendResult(value);
    }

    /** Tells the requester the request failed; it can be sent only once, instead of an answer. */
    public final void sendError() {
        if (sent) {
            throw new IllegalStateException("sendError() called when sendResult() had already been called for: " + key);
        }
        sent = true;
        onErrorSent();
    }

    /** Delivers the failure; a request that can't report one throws. */
    public void onErrorSent() {
        throw new UnsupportedOperationException("It is not supported to send an error for " + key);
    }
}
