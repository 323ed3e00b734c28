/*
 * A singleton whose accept never returns normally: a null value raises NullPointerException and
 * any other value ClassCastException. Its static block nests Registry.bind calls for FieldTag
 * around ProtobufAnnotation(1), stepping withIndex through 2, 3 and 4, then builds.
 */
package unnamed;

public final class NoOpConsumer implements ProcessorMarker {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        Registry.build(Registry.bind(FieldTag.class, Registry.withIndex(Registry.bind(c2, Registry.withIndex(Registry.bind(c1, Registry.withIndex(Registry.bind(c, new ProtobufAnnotation(1)), 2)), 3)), 4)));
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
