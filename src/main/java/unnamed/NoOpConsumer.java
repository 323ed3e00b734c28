package unnamed;

public final class NoOpConsumer implements ProcessorMarker {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        FieldDescriptors.build(FieldDescriptors.annotate(FieldTag.class, FieldDescriptors.tag(FieldDescriptors.annotate(c2, FieldDescriptors.tag(FieldDescriptors.annotate(c1, FieldDescriptors.tag(FieldDescriptors.annotate(c, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ValueSink sink = (ValueSink) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
