package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of jobs for the measurement service, run in order on one worker thread.
 */
public final class JobQueue {
    /** The analytics hub (ChatActivity) this queue belongs to. */
    public final Object owner;
    /** Whether the service is bound in this process rather than a remote one. */
    public boolean supported;
    /** The calls sent to the service so far, by name. */
    public final List<String> sent = new ArrayList<>();
    private final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-jobs");
        thread.setDaemon(true);
        return thread;
    });
    private boolean initialized;
    /** Whether the measurement service is connected. */
    public boolean connected;

    public JobQueue(Object owner) {
        this.owner = owner;
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public boolean isSupported() {
        return supported;
    }

    /** Starts the service by component, from the owner's context. */
    public void startService(ComponentName component) {
        ((ChatActivity) owner).context.startService(new Intent().setComponent(component));
    }

    /** The client record calls carry: this app's package; the flag is not used here. */
    public ClientCallback fetchClient(boolean withMessenger) {
        ChatActivity hub = (ChatActivity) owner;
        return new ClientCallback(hub.context.getPackageName(), null);
    }

    /** Runs the job on the worker thread, after the jobs queued before it. */
    public void enqueue(Runnable job) {
        worker.execute(job);
    }

    /** Throws unless called on the queue's worker thread. */
    public void checkOnWorkerThread() {
        if (!"measurement-jobs".equals(Thread.currentThread().getName())) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The record of the app the next calls are made for; the flag is not used here. */
    public MeasurementEvent createEvent(boolean withMessenger) {
        return new MeasurementEvent(((AnalyticsSettings) owner).context.getPackageName());
    }

    /** Drops the connection so the calls after this one go out on a fresh one. */
    public void flushPending() {
        disconnect();
    }

    /** Forgets the calls sent so far. */
    public void reset() {
        sent.clear();
    }

    /** Puts the app instance id into ref (null when none is stored) once the jobs queued before have run. */
    public void fetchInto(java.util.concurrent.atomic.AtomicReference<Object> ref) {
        enqueue(() -> {
            synchronized (ref) {
                AnalyticsSettings hub = (AnalyticsSettings) owner;
                ref.set(hub.prefs == null ? null : hub.prefs.storedId.get());
                ref.notifyAll();
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** Drops the connection to the measurement service. */
    public void disconnect() {
        connected = false;
    }
}
