/*
 * Continuation extended with subscription creation, message delivery with an error callback, and a
 * close notice.
 */
package unnamed;

public interface FlowMessageSink extends Continuation {
    ClosedState createSubscription(Object id, ErrorCallback callback);

    void onMessage(Object message, ErrorCallback callback);

    void onClosed(Object reason);
}
