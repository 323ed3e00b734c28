/*
 * A ProcessorMarker singleton: loading the class runs a Registry build for Marker2, and accept
 * never returns normally.
 */
package unnamed;

public final class MessageFieldRegistry implements ProcessorMarker {
    public static final MessageFieldRegistry INSTANCE = new MessageFieldRegistry();

    static {
        Class<Marker2> cls = Marker2.class;
        // Innermost first: a Factory(1) is bound to Marker2, and each outer bind wraps the
        // previous result given index 2, then 3, then 4, before Registry.build.
        Registry.build(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)), 3)), 4)));
    }

    // Encoding through this type always fails.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            // throw null raises a NullPointerException; any non-null first argument gets a
            // ClassCastException instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
