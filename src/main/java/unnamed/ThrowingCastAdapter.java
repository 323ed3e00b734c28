/*
 * A singleton ProcessorMarker whose accept never returns. A null value leads to "throw null",
 * which throws NullPointerException, and any other value throws ClassCastException. The static
 * block nests three Marker2 bindings with indices 2 and 3 around a ProtobufAnnotation(1) and
 * passes them to Registry.build.
 */
package unnamed;

public final class ThrowingCastAdapter implements ProcessorMarker {
    public static final ThrowingCastAdapter INSTANCE = new ThrowingCastAdapter();

    static {
        Class<Marker2> innerMarker = Marker2.class;
        Class<Marker2> middleMarker = Marker2.class;
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(middleMarker, Registry.withIndex(Registry.bind(innerMarker, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext2 encoderContext = (EncoderContext2) context;
            // In Java, throwing null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
