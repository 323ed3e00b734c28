package unnamed;

public class ServiceHolder {
    /**
     * This one-element list is built once when the class initializes.
     */
    public static final ColumnBatch instance = ImmutableList2.of(new ServiceEntry());

    /** The measurement service's job queue this holder starts the service through. */
    public JobQueue jobs;
}
