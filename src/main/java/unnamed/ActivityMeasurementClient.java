package unnamed;

/** A measurement client whose service (activityService) is also told of the app's activities. */
public class ActivityMeasurementClient extends MeasurementClient {
    public final ActivityLifecycleListener activityService;

    public ActivityMeasurementClient(MeasurementService service) {
        this.measurementService = service;
        this.activityService = service;
    }
}
