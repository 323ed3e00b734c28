/*
 * Holds the shared event transport runtime. initialize builds a Component only once, using
 * double-checked locking on the volatile static field. getInstance asks that component's provider,
 * which builds the runtime lazily on first request. Building a runtime creates the event log
 * store, gives one serial executor to both the scheduler and the export worker, and queues the
 * worker's startup task. createTransport turns a CctDestination into an EventTransport whose event
 * context is tagged with the "cct" backend and the encoded extras. initialize must run before
 * getInstance.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CctTransportRuntime {
    public static volatile Component component = null;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final EventScheduler config;
    public final CounterViews store;

    public CctTransportRuntime(Clock wallClock, Clock monotonicClock, EventScheduler config, CounterViews store, ExportTask worker) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.store = store;
        // The DispatchRunnable2(8, worker) task is queued on the worker's own executor, so every
        // new runtime starts it. worker.executor must be set before this constructor runs, or the
        // cast or the execute call fails.
        Executor executor = (Executor) worker.executor;
        DispatchRunnable2 task = new DispatchRunnable2(8, worker);
        executor.execute(task);
    }

    public static CctTransportRuntime getInstance() {
        // The volatile field is read once into a local, so the null check and the provider call
        // see the same component.
        Component component = CctTransportRuntime.component;
        if (component != null) {
            return component.runtimeProvider.get();
        }

        // Reached only when initialize has not yet set the component.
        DispatchingAdapter.throwIllegalStateMessage("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // The first check skips the lock once the component exists. The second check, under the
        // class lock, stops two racing callers from each building a component. Because the field
        // is volatile, other threads see the finished component.
        if (component == null) {
            synchronized (CctTransportRuntime.class) {
                if (component == null) {
                    Builder builder = new Builder();
                    // getClass() throws NullPointerException for a null context before anything is
                    // built.
                    context.getClass();
                    builder.context = context;
                    component = builder.build();
                }
            }
        }
    }

    public final EventTransport createTransport(CctDestination event) {
        Set capabilities;
        // event is declared CctDestination, so any non-null event takes the first branch.
        boolean isCctEvent = event instanceof CctDestination;
        if (isCctEvent) {
            capabilities = Collections.unmodifiableSet(CctDestination.SUPPORTED_ENCODINGS);
        } else {
            capabilities = Collections.singleton(new Transport("proto"));
        }

        ContextBuilder builder = EventBuilder.create();
        event.getClass();
        builder.setBackendName("cct");
        String backendName = event.backendName;
        String extras = event.extras;
        // A null extras value is encoded as the empty string.
        String extras2 = extras != null ? extras : "";
        // Example: backendName "b" with null extras gives the text 1$b followed by one backslash,
        // stored as its UTF-8 bytes.
        builder.extras = ("1$" + backendName + "\\" + extras2).getBytes(Charset.forName("UTF-8"));

        EventBuilder eventBuilder = builder.build();
        // The transport keeps the capability set, the built event context and this runtime.
        return new EventTransport(capabilities, eventBuilder, this);
    }

    /** The runtime's object graph: runtimeProvider gives its one runtime, made on first use. */
    public static final class Component {
        public final ConfigSource<CctTransportRuntime> runtimeProvider;

        public Component(Context context) {
            this.runtimeProvider = new ConfigSource<CctTransportRuntime>() {
                private CctTransportRuntime runtime;

                @Override
                public synchronized CctTransportRuntime get() {
                    // Because get is synchronized, two concurrent first calls cannot both run
                    // newRuntime.
                    if (runtime == null) {
                        runtime = newRuntime(context);
                    }
                    return runtime;
                }
            };
        }

        /**
         * A runtime on the event store of context: events are scheduled on one worker thread, and
         * the work initializer hands the stored contexts to the upload scheduler.
         */
        private static CctTransportRuntime newRuntime(Context context) {
            // The scheduler and the worker get this one executor, so their work runs in order on
            // one thread.
            SerialExecutor executor = new SerialExecutor();
            LogStore store = new LogStore(new EventDatabaseHelper(EventDatabaseHelper.SCHEMA_VERSION, context,
                    "com.google.android.datatransport.events"), System::currentTimeMillis);
            ExportTask worker = new ExportTask(0);
            worker.store = store;
            worker.scheduler = new RequestMetadataBuilder(0, false);
            worker.executor = executor;
            // The wall clock is System.currentTimeMillis. The monotonic clock is
            // SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores
            // wall-clock changes.
            return new CctTransportRuntime(System::currentTimeMillis, android.os.SystemClock::elapsedRealtime,
                    new EventScheduler(executor), new CounterViews(store), worker);
        }
    }

    /** Builds the Component for a context. */
    public static final class Builder {
        public Context context;

        public Component build() {
            if (context == null) {
                throw new IllegalStateException("context not set");
            }
            return new Component(context);
        }
    }

    /** Runs work in order on one daemon thread. */
    public static final class SerialExecutor implements Executor, Poster {
        /**
         * The daemon flag keeps this worker thread from holding the JVM open.
         */
        private final java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor(work -> {
            Thread t = new Thread(work, "transport-runtime");
            t.setDaemon(true);
            return t;
        });

        @Override
        public void execute(Runnable work) {
            thread.execute(work);
        }

        @Override
        public boolean post(Runnable work) {
            // post queues work exactly as execute does and always reports true.
            thread.execute(work);
            return true;
        }
    }
}
