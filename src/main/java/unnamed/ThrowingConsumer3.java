/*
 * Exposes one shared instance through INSTANCE, and loading the class registers Marker2 bindings
 * through Registry. Its accept method never returns normally, whatever arguments it receives.
 */
package unnamed;

public final class ThrowingConsumer3 implements ProcessorMarker {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
