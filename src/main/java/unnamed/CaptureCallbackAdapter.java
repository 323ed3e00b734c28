/*
 * Moves camera2 capture callbacks off the calling thread onto an executor, where the wrapped
 * callback then runs. Each override posts one task and returns at once, so the order of delivery
 * depends on the executor. Completed and failed captures go in TaskRunnable, tagged 0 and 1. A
 * lost buffer goes in ActionRunnable, tagged 0. Sequence events call the wrapped callback from
 * lambdas.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Hands each capture callback on to {@link #callback}, run on {@link #executor}. */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    /**
     * Every forwarded callback runs here; a single-threaded executor keeps them in arrival order.
     */
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The result object is handed over as it is; the tag 0 marks a completed capture.
        executor.execute(new TaskRunnable(this, session, request, result, 0));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // The same task type as a completed capture, told apart by tag 1.
        executor.execute(new TaskRunnable(this, session, request, failure, 1));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        executor.execute(new ActionRunnable(this, session, request, target, frameNumber, 0));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        // The lambda captures the parameters, so the values are the ones passed at call time.
        executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        executor.execute(() -> callback.onCaptureSequenceAborted(session, sequenceId));
    }
}
