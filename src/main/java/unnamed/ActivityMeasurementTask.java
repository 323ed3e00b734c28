package unnamed;

/**
 * A measurement call (MeasurementTask) made through ActivityMeasurementClient: makeCall() makes it,
 * eventTimestamp is when it was made.
 */
public abstract class ActivityMeasurementTask extends MeasurementTask {
    public final long eventTimestamp;

    public ActivityMeasurementTask(ActivityMeasurementClient client, boolean reportErrors) {
        super(client, reportErrors);
        this.eventTimestamp = timestamp;
    }

    /** Makes the call. */
    public abstract void makeCall();

    @Override
    public final void execute() {
        makeCall();
    }
}
