package unnamed;

/**
 * A call the measurement client makes on its service, run on the client's worker. timestamp is
 * when the call was made (wall-clock ms); a failure is reported to the client when reportErrors.
 */
public abstract class MeasurementTask implements Runnable {
    public final MeasurementClient client;
    public final long timestamp;
    public final boolean reportErrors;

    public MeasurementTask(MeasurementClient client, boolean reportErrors) {
        this.client = client;
        this.timestamp = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }

    /** Makes the call. */
    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException failure) {
            client.onTaskFailed(failure, reportErrors);
        }
    }
}
