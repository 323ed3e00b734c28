package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CctTransportRuntime {
    /**
     * volatile so the double-checked lock in initialize publishes a fully built component.
     */
    public static volatile Component component = null;
    public final TimeSource3 wallClock;
    public final TimeSource3 monotonicClock;
    public final EventScheduler config;
    public final CounterViews store;

    public CctTransportRuntime(TimeSource3 wallClock, TimeSource3 monotonicClock, EventScheduler config, CounterViews store, ExportTask worker) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.store = store;
        // Building the runtime queues the worker's task on its executor at once.
        Executor executor = (Executor) worker.executor;
        DispatchRunnable2 task = new DispatchRunnable2(8, worker);
        executor.execute(task);
    }

    /**
     * initialize must have run first; before that this reports "Not initialized!".
     */
    public static CctTransportRuntime getInstance() {
        Component component = CctTransportRuntime.component;
        if (component != null) {
            return (CctTransportRuntime) component.runtimeProvider.get();
        }

        DispatchingAdapter.throwIllegalStateMessage("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // The outer check avoids the lock; the inner one stops two threads from both building.
        // Later calls ignore their context.
        if (component == null) {
            synchronized (CctTransportRuntime.class) {
                if (component == null) {
                    Builder builder = new Builder();
                    context.getClass();
                    builder.context = context;
                    component = builder.build();
                }
            }
        }
    }

    public final EventTransport createTransport(Event3 event) {
        Set capabilities;
        // event is declared Event3, so any non-null event takes the first branch.
        boolean isCctEvent = event instanceof Event3;
        if (isCctEvent) {
            capabilities = Collections.unmodifiableSet(Event3.SUPPORTED_ENCODINGS);
        } else {
            capabilities = Collections.singleton(new PayloadEncoding("proto"));
        }

        CachedValue builder = EventBuilder.builder();
        event.getClass();
        builder.kind = "cct";
        String backendName = event.backendName;
        String extras = event.extras;
        String extras2 = extras != null ? extras : "";
        // A null extras counts as empty; backend "cct" with no extras gives the UTF-8 bytes of
        // 1$cct\.
        builder.KIND_1 = ("1$" + backendName + "\\" + extras2).getBytes(Charset.forName("UTF-8"));

        EventBuilder eventBuilder = builder.build();
        return new EventTransport(capabilities, eventBuilder, this);
    }
}
