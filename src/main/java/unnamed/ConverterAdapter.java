/*
 * Singleton ProcessorMarker. Its static block nests Registry.bind calls on Marker2 with indices 2
 * and 3 around a Factory(1), then builds the result.
 */
package unnamed;

public final class ConverterAdapter implements ProcessorMarker {
    public static final ConverterAdapter INSTANCE = new ConverterAdapter();

    static {
        Class<Marker2> first = Marker2.class;
        Class<Marker2> second = Marker2.class;
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        // accept never returns. A null obj raises a NullPointerException through throw null, and
        // any other obj throws ClassCastException.
        if (obj == null) {
            EncoderContext sink = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
