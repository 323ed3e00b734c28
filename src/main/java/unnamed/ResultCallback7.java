/*
 * Runs a wrapped session task and reports its outcome to the controller under the call's sequence
 * number, either at once or when a returned future finishes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Kind 1: runs the task (a Consumer) and sends its result to the controller once it is ready; a
 * failed task answers with an unknown error (-1).
 */
public final class ResultCallback7 implements Consumer {
    public final Object task;
    public final int kind;

    public ResultCallback7(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object resolve(MediaSessionImpl session, ControllerInfo controller, int seq) {
        Object result = ((Consumer) task).resolve(session, controller, seq);
        if (!(result instanceof ListenableFuture)) {
            // A plain result is answered at once; null or any value that is not an ErrorCode is
            // sent as code 0.
            SessionBinder.sendSessionResult(controller, seq, result instanceof ErrorCode ? (ErrorCode) result : new ErrorCode(0));
            return result;
        }
        ListenableFuture future = (ListenableFuture) result;
        // With directExecutor, the listener runs on the thread that completes the future, or
        // immediately if it is already done.
        future.addListener(() -> {
            ErrorCode code;
            try {
                Object value = future.get();
                code = value instanceof ErrorCode ? (ErrorCode) value : new ErrorCode(0);
            } catch (Exception e) {
                // get throws on both failure and cancellation, so both are answered with -1.
                code = new ErrorCode(-1);
            }
            SessionBinder.sendSessionResult(controller, seq, code);
        }, MoreExecutors.directExecutor());
        return future;
    }
}
