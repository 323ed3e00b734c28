/*
 * Runs one of four MeasurementService tasks for an event, chosen by taskType. Tasks 0 to 2
 * initialize the service, then require the worker thread, readiness and a non-empty event kind
 * before acting. The default task only initializes the service and stores the event.
 */
package unnamed;

public final class MeasurementTaskRunnable implements Runnable {
    public final int taskType;
    public final MeasurementEvent event;
    public final MeasurementOwner owner;

    /**
     * The int picks the task: 0, 1, 2, or any other value for the default.
     */
    public MeasurementTaskRunnable(MeasurementOwner measurementOwner, MeasurementEvent measurementEvent, int i) {
        this.taskType = i;
        this.event = measurementEvent;
        this.owner = measurementOwner;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        MeasurementEvent measurementEvent = this.event;
        MeasurementOwner measurementOwner = this.owner;
        switch (type) {
            case 0:
                measurementOwner.service.initialize();
                MeasurementService service = measurementOwner.service;
                service.getRunner().checkOnWorkerThread();
                service.verifyReady();
                Preconditions2.checkNotNull(measurementEvent);
                String str = measurementEvent.kind;
                Preconditions2.checkNotEmpty(str);
                // With TIME_BASED_PURGE on, purge(cutoff, null) runs until it returns false or
                // MAX_PURGE_BATCHES calls are made, where cutoff is now minus RETENTION_MILLIS.
                // Otherwise purge(0, kind) runs up to PURGE_BATCHES times. A budget of 0 makes no
                // call.
                if (service.getConfig().getBoolean(null, FlagsHolder.TIME_BASED_PURGE)) {
                    service.getClock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    int maxBatches = (int) service.getConfig().getLong(null, FlagsHolder.MAX_PURGE_BATCHES);
                    service.getConfig();
                    long cutoff = currentTimeMillis - (Long) FlagsHolder.RETENTION_MILLIS.get(null);
                    for (int i = 0; i < maxBatches && service.purge(cutoff, null); i++) {
                    }
                } else {
                    service.getConfig();
                    long batches = ((Integer) FlagsHolder.PURGE_BATCHES.get(null)).intValue();
                    for (int i3 = 0; i3 < batches && service.purge(0L, str); i3++) {
                    }
                }
                // Pending work runs after purging only when RUN_AFTER_PURGE is set.
                if (service.getConfig().getBoolean(null, FlagsHolder.RUN_AFTER_PURGE)) {
                    service.getRunner().checkOnWorkerThread();
                    service.runPendingWork();
                }
                UploadScheduler scheduler = service.scheduler;
                int mode = UploadModes.resolve(measurementEvent.mode);
                scheduler.checkOnWorkerThread();
                // An upload is scheduled for the current time only when the resolved mode is 2,
                // the kind is not local-only, and the stored batch exists, is enabled and has at
                // least one URL; every other case just returns.
                if (mode == 2 && !UploadScheduler.isLocalOnly(str)) {
                    MeasurementStore store = scheduler.service.store;
                    MeasurementService.checkAttached(store);
                    UploadBatch batch = store.getBatch(str);
                    if (batch != null && batch.isEnabled() && !batch.getConfig().getUrls().isEmpty()) {
                        service.getLogger().debug.log("[sgtm] Going background, trigger client side upload. appId", str);
                        service.getClock().getClass();
                        service.scheduleUpload(System.currentTimeMillis(), str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                measurementOwner.service.initialize();
                MeasurementService service2 = measurementOwner.service;
                service2.getRunner().checkOnWorkerThread();
                service2.verifyReady();
                Preconditions2.checkNotEmpty(measurementEvent.kind);
                service2.applyEvent(measurementEvent);
                return;
            case 2:
                measurementOwner.service.initialize();
                MeasurementService service3 = measurementOwner.service;
                service3.getRunner().checkOnWorkerThread();
                service3.verifyReady();
                Preconditions2.checkNotEmpty(measurementEvent.kind);
                // The event is stored before it is notified.
                service3.storeEvent(measurementEvent);
                service3.notifyEvent(measurementEvent);
                return;
            default:
                // Unlike the other tasks, this one skips the worker-thread, readiness and kind
                // checks.
                MeasurementService service4 = measurementOwner.service;
                service4.initialize();
                service4.storeEvent(measurementEvent);
                return;
        }
    }
}
