/*
 * Holds one shared INSTANCE. Loading the class runs a static block that wraps Factory(1) in
 * Registry.bind for Marker2 five times, with Registry.withIndex indexes 2 to 5 between them, and
 * registers the outer result with Registry.register. accept never returns normally.
 */
package unnamed;

public final class Marker2Encoder implements ProcessorMarker {
    public static final Marker2Encoder INSTANCE = new Marker2Encoder();

    static {
        Class<Marker2> firstType = Marker2.class;
        Class<Marker2> secondType = Marker2.class;
        Class<Marker2> thirdType = Marker2.class;
        Class<Marker2> fourthType = Marker2.class;
        // The nesting is built from the inside out: the first bind sits inside withIndex 2, and
        // the outermost bind wraps index 5.
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(fourthType, Registry.withIndex(Registry.bind(thirdType, Registry.withIndex(Registry.bind(secondType, Registry.withIndex(Registry.bind(firstType, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    // Always fails: null throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a null first argument with a
            // non-ObjectEncoderContext second argument raises ClassCastException, not
            // NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
