/*
 * Singleton whose accept never returns normally. A null failureObject reaches throw null, which
 * raises NullPointerException, and any other value raises ClassCastException.
 */
package unnamed;

public final class FailingBridge implements ProcessorMarker {
    public static final FailingBridge INSTANCE = new FailingBridge();

    static {
        // Registers four nested Marker2 bindings once, at class load.
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object failureObject, Object condition) {
        if (failureObject == null) {
            EncoderContext context = (EncoderContext) condition;
            throw null;
        }

        throw new ClassCastException();
    }
}
