/*
 * Singleton whose static initializer registers a Factory binding for Marker2, and whose accept
 * always throws: NullPointerException for a null value after casting context, otherwise
 * ClassCastException.
 */
package unnamed;

public final class ErrorCodec implements ProcessorMarker {
    public static final ErrorCodec INSTANCE = new ErrorCodec();

    static {
        Class<Marker2> type = Marker2.class;
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(type, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext2 encoderContext = (EncoderContext2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
