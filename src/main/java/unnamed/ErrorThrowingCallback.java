/*
 * A singleton whose accept never returns normally: a null first argument throws
 * NullPointerException through throw null, and any other first argument throws ClassCastException.
 * Loading the class also registers a chained Marker2 binding with the Registry.
 */
package unnamed;

public final class ErrorThrowingCallback implements ProcessorMarker {
    public static final ErrorThrowingCallback INSTANCE = new ErrorThrowingCallback();

    static {
        Class<Marker2> cls = Marker2.class;
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
