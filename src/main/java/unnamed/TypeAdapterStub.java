/*
 * Singleton ProcessorMarker whose static block registers Marker2 three times through Registry,
 * starting with a Factory(1) and indices 2 and 3, then builds the chain. accept throws for every
 * input: NullPointerException for a null value and ClassCastException otherwise.
 */
package unnamed;

public final class TypeAdapterStub implements ProcessorMarker {
    public static final TypeAdapterStub INSTANCE = new TypeAdapterStub();

    static {
        Class<Marker2> markerType = Marker2.class;
        Class<Marker2> markerType2 = Marker2.class;
        Registry.build(Registry.register(Marker2.class,
                Registry.withIndex(Registry.register(markerType2,
                        Registry.withIndex(Registry.register(markerType, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext processorContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
