/*
 * Acts as a one-argument completion callback whose behaviour is chosen by kind. Kind 0 settles a
 * DeferredHolder: a CancellationException marks it cancelled, any other error is set as its
 * exception, and no error sets the completed value of the source EventList. Any other kind reports
 * the cause to an ErrorSink, closes the ExportTask's EventChannel, and then fails each queued
 * ScopeHolder's ack until the channel yields nothing.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CallbackCompletionHandler extends LambdaBase implements ResultCallback9 {
    public final int kind;

    public final Object callback;

    public final Object source;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object source = this.source;
        Object callback = this.callback;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (i) {
            case 0:
                Throwable error = (Throwable) obj;
                DeferredHolder deferredHolder = (DeferredHolder) callback;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        deferredHolder.setCancelled();
                    } else {
                        deferredHolder.setException(error);
                    }
                } else {
                    deferredHolder.set(((EventList) source).getCompleted());
                }
                return kotlinUnit;
            default:
                Throwable cause = (Throwable) obj;
                ((ErrorSink) callback).onComplete(cause);
                EventChannel coroutine = (EventChannel) ((ExportTask) source).queue;
                coroutine.close(cause, false);
                KotlinUnit handled;
                // Fail every message still queued, until the queue is empty.
                do {
                    Object received = coroutine.tryReceive();
                    ScopeHolder scopeHolder = null;
                    // A Marker returned by tryReceive counts as no message, so it is handled like
                    // null and ends the loop.
                    if (received instanceof Marker) {
                        received = null;
                    }
                    if (received != null) {
                        scopeHolder = (ScopeHolder) received;
                        // With a null cause, pending updates fail with a CancellationException
                        // instead.
                        scopeHolder.ack.completeExceptionally(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
                        handled = kotlinUnit;
                    } else {
                        handled = null;
                    }
                } while (handled != null);
                return kotlinUnit;
        }
    }

    /**
     * For kind 0, obj must be a DeferredHolder and obj2 an EventList; for any other kind, obj must
     * be an ErrorSink and obj2 an ExportTask, or the casts in invoke throw.
     */
    public CallbackCompletionHandler(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.callback = obj;
        this.source = obj2;
    }
}
