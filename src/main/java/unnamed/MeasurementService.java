package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The upload side of analytics: builds its components once (SwitchRunnable task 19), then hands
 * queued events to the upload handler.
 */
public final class MeasurementService {
    /** The analytics hub (ChatActivity). */
    public final ChatActivity owner;
    public final MeasurementStore store;
    public UploadHandler uploadHandler;
    public EventSink eventSink;
    public ReceiptStore receipts;
    public TriggerStore triggerStore;
    public DeliveryQueue queue;
    public UploadScheduler scheduler;
    public UploadManager manager;
    /** How many components have run init, and how many must. */
    public int initCount;
    public int initTarget = 5;
    public final AtomicBoolean ready = new AtomicBoolean();

    public MeasurementService(ChatActivity owner, MeasurementStore store) {
        this.owner = owner;
        this.store = store;
    }

    /** The queue the service's work runs on. */
    public JobQueue getRunner() {
        return owner.getJobQueue();
    }

    public AppConfig getConfig() {
        return owner.config;
    }

    public AnalyticsLoggers getLogger() {
        return owner.logger;
    }

    public ClockSource getClock() {
        return owner.clock;
    }

    /** Throws when a component has not been built yet. */
    public static void checkAttached(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /** Sends what is queued now, once every component is ready. */
    public void flush() {
        if (ready.get()) {
            scheduler.scheduleUpload(0L);
        }
    }
}
