package unnamed;

/** Kind 1: answers to the receiver how many user properties origin may set. */
public final class LimitQueryTask extends MeasurementTask {
    /** How many user properties an origin may set. */
    public static final int MAX_USER_PROPERTIES = 25;

    public final String origin;
    public final BundleResultReceiver receiver;
    public final int kind;

    public LimitQueryTask(MeasurementClient client, String origin, BundleResultReceiver receiver, int kind) {
        super(client, true);
        this.origin = origin;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void execute() {
        Preconditions3.checkNotNull(client.measurementService);
        receiver.send(BundleResultReceiver.answer(MAX_USER_PROPERTIES));
    }
}
