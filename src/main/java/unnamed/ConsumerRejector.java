package unnamed;

public final class ConsumerRejector implements ProcessorMarker {
    public static final ConsumerRejector INSTANCE = new ConsumerRejector();

    static {
        Reflect.finish(Reflect.annotate(Marker2.class, Reflect.withTag(Reflect.annotate(Marker2.class, new FieldNumber(1)), 2)));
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
