package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Work whose result arrives later: run computes it once; get waits for it; success listeners get
 * the value on their executor and failure listeners the exception, whether they are added before
 * or after it finished.
 */
public class PendingTask extends FutureTask<Object> {
    private final List<Object[]> successListeners = new ArrayList<>();
    private final List<SupplierCallback> failureListeners = new ArrayList<>();

    /** Kind 7: with no network, the upload for context is scheduled again as the next attempt. */
    public PendingTask(AudioPreview uploader, EventBuilder context, int attemptNumber, int kind) {
        this(() -> {
            ((RequestMetadataBuilder) uploader.fourth).schedule(context, attemptNumber + 1, false);
            return null;
        });
    }

    public PendingTask(Callable<Object> work) {
        super(work);
    }

    /** Tells listener the value when the work succeeds, on executor. */
    public PendingTask addSuccessListener(Executor executor, Object listener) {
        synchronized (this) {
            if (!isDone()) {
                successListeners.add(new Object[]{executor, listener});
                return this;
            }
        }
        deliverSuccess(executor, listener);
        return this;
    }

    /** Tells listener the exception when the work fails, on the thread that finishes it. */
    public PendingTask addFailureListener(SupplierCallback listener) {
        synchronized (this) {
            if (!isDone()) {
                failureListeners.add(listener);
                return this;
            }
        }
        deliverFailure(listener);
        return this;
    }

    @Override
    protected void done() {
        List<Object[]> successes;
        List<SupplierCallback> failures;
        synchronized (this) {
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (Object[] entry : successes) {
            deliverSuccess((Executor) entry[0], entry[1]);
        }
        for (SupplierCallback listener : failures) {
            deliverFailure(listener);
        }
    }

    /** The exception the work failed with, or null when it succeeded or is not done. */
    public Exception getException() {
        if (!isDone() || isCancelled()) {
            return null;
        }
        try {
            get();
            return null;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            return cause instanceof Exception ? (Exception) cause : e;
        } catch (InterruptedException e) {
            return e;
        }
    }

    private void deliverSuccess(Executor executor, Object listener) {
        if (isCancelled() || getException() != null) {
            return;
        }
        executor.execute(() -> {
            try {
                Object value = get();
                if (listener instanceof ResultListener3) {
                    ((ResultListener3) listener).onSuccess(value);
                } else {
                    ListUtils.apply(listener, value);
                }
            } catch (InterruptedException | ExecutionException ignored) {
                // Only reached for a failed task, which has no success to deliver.
            }
        });
    }

    private void deliverFailure(SupplierCallback listener) {
        Exception error = getException();
        if (error != null) {
            listener.onFailure(error);
        }
    }
}
