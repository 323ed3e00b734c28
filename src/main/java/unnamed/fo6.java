package unnamed;

/** A measurement client whose service (e) is also told of the app's activities. */
public class fo6 extends MeasurementClient {
    public final te6 e;

    public fo6(MeasurementService service) {
        this.measurementService = service;
        this.e = service;
    }
}
