package unnamed;

/**
 * A channel as a coroutine owns it: values are sent in, and the owner closes it when it ends
 * (normally with a null cause, else with its failure).
 */
public interface SendChannel2 extends Coroutine, ProducerSink {
    /** Closes the channel; false when it was already closed. */
    boolean close(Throwable cause);

    /** Closes the channel with cause, or cancels it (dropping what is buffered) when cancel is set. */
    boolean closeOrCancel(Throwable cause, boolean cancel);
}
