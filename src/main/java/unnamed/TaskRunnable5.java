/*
 * Runs one of two deferred calls picked by kind, using four object slots, a Serializable and a
 * boolean captured at construction. Kind 0 unpacks a Pair into an int and a PlayerState and passes
 * them, with the other slots cast to their types, to the owner's PlayerHandler.onLoadError. Any
 * other kind updates a ConnectionSession and dispatches it to a request handler.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable payload;
    public final boolean flag;

    public TaskRunnable5(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.payload = serializable;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Serializable payload = this.payload;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (i) {
            case 0: {
                LegacyStubOwner owner = (LegacyStubOwner) target;
                // pair.first must be a non-null Integer, because the intValue call fails on null.
                Pair pair = (Pair) first;
                ((PlayerHandler) owner.stub.handler).onLoadError(((Integer) pair.first).intValue(), (PlayerState) pair.second, (SessionArgs) second, (ClientLink) third, (IOException) payload, this.flag);
                break;
            }
            default: {
                ConnectionSession session = (ConnectionSession) target;
                ConnectionMapper mapper = (ConnectionMapper) first;
                Connection connection = (Connection) second;
                CaptureOptions registry = (CaptureOptions) third;
                TaskListener listener = (TaskListener) payload;
                // The task only acts if the captured connection is still the session's current
                // one. If the connection has been replaced since the task was queued, it does
                // nothing.
                if (connection == session.getConnection()) {
                    // current is reassigned before dispatch so that onDispatch receives the
                    // freshly mapped value, and refresh runs last, after the handler has it.
                    session.current = mapper.map(connection, true);
                    RequestHandler requestHandler = (RequestHandler) registry.get(CaptureOptions.HANDLER_KEY);
                    // A registry without a handler under HANDLER_KEY throws NullPointerException
                    // here, before the session is dispatched or refreshed.
                    Objects.requireNonNull(requestHandler);
                    requestHandler.onDispatch(session.current, listener, this.flag);
                    session.refresh();
                    break;
                }
                break;
            }
        }
    }
}
