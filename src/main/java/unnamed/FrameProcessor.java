/*
 * A base for frame processors that route their work through the TaskQueue held in taskExecutor.
 * submit wraps a callable in a SubmitRunnable and enqueues it on that queue, together with a
 * ReportingExecutor built around the caller's executor, then returns the consumer's handle. If the
 * adapter's target handle is already complete, submit instead returns a handle marked canceled.
 * release pushes any pending release task to the queue as a priority item while holding lock, and
 * stopAsync queues onFinish. Subclasses supply counting, preparation, reading, binding, cancel and
 * close; the surface, bitmap, timestamp, configure and request hooks throw
 * UnsupportedOperationException by default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class FrameProcessor implements FrameListener {
    public final Object lock;
    public final Object taskExecutor;
    public Object pendingTask;

    public TaskHandle submit(Executor executor, Callable callable, ServiceAdapter serviceAdapter) {
        // Precondition: the counter held in lock must be above zero, otherwise the state check
        // fails before anything is queued.
        Assertions.checkState(((AtomicInteger) this.lock).get() > 0);
        // When the target handle is already complete, the call short-circuits: the caller gets a
        // fresh handle marked canceled and nothing reaches the queue.
        if (((TaskHandle) serviceAdapter.target).isComplete()) {
            TaskHandle canceled = new TaskHandle();
            canceled.setCanceled();
            return canceled;
        }
        // The same factoryProvider and tokenConsumer go to both the ReportingExecutor and the
        // SubmitRunnable, so the queued work and the returned handle are tied together.
        FactoryProvider factoryProvider = new FactoryProvider(9);
        TokenConsumer tokenConsumer = new TokenConsumer((ServiceAdapter) factoryProvider.holder);
        ReportingExecutor reportingExecutor = new ReportingExecutor(executor, serviceAdapter, factoryProvider, tokenConsumer);
        ((TaskQueue) this.taskExecutor).enqueue(new SubmitRunnable(this, serviceAdapter, factoryProvider, callable, tokenConsumer, 7), reportingExecutor);
        // Returns the task owned by tokenConsumer rather than a new handle.
        return tokenConsumer.task;
    }

    public void onPreview(FrameSpec frameSpec, boolean bl) {
    }

    public abstract int getCount();

    public void onPrepare() {
    }

    public abstract void prepare() throws CameraException;

    public void release() throws FrameError {
        Object object = this.lock;
        synchronized (object) {
            ReleaseTask releaseTask = (ReleaseTask) this.pendingTask;
            // A null pendingTask means there is nothing to release, and the call just returns.
            if (releaseTask != null) {
                ((TaskQueue) this.taskExecutor).submitPriority(releaseTask);
            }
            return;
        }
    }

    public abstract void cancel();

    public abstract Object read(ReadRequest request) throws CameraException;

    public abstract void bind(FrameProcessorListener listener);

    public abstract void close();

    public Surface getSurface() {
        throw new UnsupportedOperationException();
    }

    public void processBitmap(Bitmap bitmap, FrameSpec frameSpec, TimestampIterator timestampIterator) {
        throw new UnsupportedOperationException();
    }

    public void onTimestamp(long l, int n) {
        throw new UnsupportedOperationException();
    }

    public void configure(FrameSpec frameSpec) {
        throw new UnsupportedOperationException();
    }

    /**
     * The stop (onFinish) is queued on the dispatcher rather than done on the calling
     * thread.
     */
    public void stopAsync() {
        ((TaskQueue) this.taskExecutor).submit(this::onFinish, true);
    }

    public void onFinish() {
    }

    public void attachRequest(SessionListener sessionListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * In this form the counter starts at 0, so submit's state check fails until something raises
     * it.
     */
    public FrameProcessor() {
        this.lock = new AtomicInteger(0);
        this.pendingTask = new AtomicBoolean(false);
        this.taskExecutor = new TaskQueue();
    }

    /**
     * This form shares the caller's dispatcher, uses a plain object as the monitor in lock, and
     * leaves pendingTask null.
     */
    public FrameProcessor(TaskQueue dispatcher) {
        this.taskExecutor = dispatcher;
        this.lock = new Object();
    }
}
