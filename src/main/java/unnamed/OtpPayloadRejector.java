package unnamed;

public final class OtpPayloadRejector implements ProcessorMarker {
    public static final OtpPayloadRejector INSTANCE = new OtpPayloadRejector();

    static {
        Reflect.finish(Reflect.annotate(Marker2.class, Reflect.withTag(Reflect.annotate(Marker2.class, Reflect.withTag(Reflect.annotate(Marker2.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void process(Object o1, Object o2) {
        if (o1 == null) {
            ProcessorContext context = (ProcessorContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
