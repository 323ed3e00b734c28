package unnamed;

public final class ClientMetricsEncoder2 implements ProcessorMarker {

    public final static ClientMetricsEncoder2 INSTANCE;

    static {
        INSTANCE = new ClientMetricsEncoder2();
        // Runs once at class load; the returned descriptor is not kept.
        FieldDescriptor.of("clientMetrics");
    }

    // always throws: a null value fails, any other value has the wrong type
    @Override
    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            // throw null raises a NullPointerException.
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
