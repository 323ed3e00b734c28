/*
 * Singleton whose static block builds a Registry binding Marker2 three times, wrapped with indexes
 * 2 and 3. accept never returns normally: a null value throws NullPointerException, and any other
 * value throws ClassCastException.
 */
package unnamed;

public final class MetadataRegistrar implements ProcessorMarker {
    public static final MetadataRegistrar INSTANCE = new MetadataRegistrar();

    static {
        Class<Marker2> markerClass = Marker2.class;
        Class<Marker2> markerClass2 = Marker2.class;
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(markerClass2, Registry.withIndex(Registry.bind(markerClass, new Factory(1)), 2)), 3)));
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
