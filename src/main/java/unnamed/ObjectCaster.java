/*
 * Singleton processor whose static block registers a Marker2 factory binding at class load. Its
 * accept method never returns normally.
 */
package unnamed;

public final class ObjectCaster implements ProcessorMarker {
    public static final ObjectCaster INSTANCE;

    static {
        INSTANCE = new ObjectCaster();
        Class<Marker2> markerType = Marker2.class;
        // Binds Marker2 to Factory(1), attaches index 2, binds Marker2 again and builds the
        // registry.
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(markerType, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
