/*
 * Singleton processor marker whose static initializer builds a Registry of nested Marker2 bindings
 * wrapped in index values 2 through 5 around a ProtobufAnnotation of 1.
 */
package unnamed;

public final class TypeAdapterRegistry implements ProcessorMarker {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        Class<Marker2> first = Marker2.class;
        Class<Marker2> second = Marker2.class;
        Class<Marker2> third = Marker2.class;
        Class<Marker2> fourth = Marker2.class;
        Registry.build(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(fourth, Registry.withIndex(Registry.bind(third,
                        Registry.withIndex(Registry.bind(second, Registry.withIndex(
                                Registry.bind(first, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept throws for every input: throw null when obj is null, and ClassCastException
        // otherwise.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;

        }
        throw new ClassCastException();
    }
}
