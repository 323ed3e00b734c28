/*
 * Releases a value the channel still holds when called with a cause, an element and a context.
 * Unless that value is the NO_ELEMENT marker, it is handed to the owner's onUndeliveredElement
 * handler with the pending receive's context.
 */
package unnamed;

public final class CompletionHandler implements ErrorCallback {
    public final Object value;
    public final BufferedChannel owner;
    public final PendingReceive config;

    public CompletionHandler(Object value, BufferedChannel owner, PendingReceive payload) {
        this.value = value;
        this.owner = owner;
        this.config = payload;
    }

    @Override
    public final Object invoke(Object cause, Object element, Object context) {
        Throwable th = (Throwable) cause;
        CoroutineContext callContext = (CoroutineContext) context;
        ClosedState noElement = ChannelSymbols.NO_ELEMENT;
        Object obj = this.value;
        // Hand a still-held element to the undelivered-element handler
        if (obj != noElement && this.owner.onUndeliveredElement != null) {
            UndeliveredElements.deliverUndeliveredElement(this.owner.onUndeliveredElement, obj, this.config.context);
        }
        return KotlinUnit.INSTANCE;
    }
}
