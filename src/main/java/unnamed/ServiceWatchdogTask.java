/*
 * Delayed task for a JobQueue. Kind 0 logs the inactivity and disconnects the service if it is
 * connected; any other kind only logs a warning about tasks queued for a long time.
 */
package unnamed;

public final class ServiceWatchdogTask extends BaseTask {
    public final int kind;
    public final JobQueue service;

    public ServiceWatchdogTask(JobQueue service, AnalyticsSettings settings, int kind) {
        super(settings);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        JobQueue service = this.service;
        switch(kind) {
            case 0 -> {
                service.checkOnWorkerThread();
                if (service.isConnected()) {
                    AnalyticsLoggers logger = ((AnalyticsSettings) service.owner).logger;
                    // Both branches call checkInitialized on the logger before they use it.
                    AnalyticsSettings.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    service.disconnect();
                }
            }
            default -> {
                AnalyticsLoggers logger = ((AnalyticsSettings) service.owner).logger;
                AnalyticsSettings.checkInitialized(logger);
                logger.warn.log("Tasks have been queued for a long time");
            }
        }
    }
}
