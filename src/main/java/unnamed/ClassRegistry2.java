/*
 * Exposes a singleton ProcessorMarker and, when the class loads, hands Registry a nested
 * description built over PrimitiveType. Its accept method has no normal return path.
 */
package unnamed;

public final class ClassRegistry2 implements ProcessorMarker {
    public static final ClassRegistry2 INSTANCE = new ClassRegistry2();

    static {
        // Seven local aliases of PrimitiveType.class feed the seven inner bind calls; the
        // outermost bind uses the class literal directly.
        Class<PrimitiveType> first = PrimitiveType.class;
        Class<PrimitiveType> second = PrimitiveType.class;
        Class<PrimitiveType> third = PrimitiveType.class;
        Class<PrimitiveType> fourth = PrimitiveType.class;
        Class<PrimitiveType> fifth = PrimitiveType.class;
        Class<PrimitiveType> sixth = PrimitiveType.class;
        Class<PrimitiveType> seventh = PrimitiveType.class;
        // Builds a chain of eight nested layers over PrimitiveType, numbered 1 to 8 from the
        // innermost outward, and hands it to Registry.build once at class load.
        Registry.build(Registry.bind(PrimitiveType.class,
                Registry.withIndex(Registry.bind(seventh,
                Registry.withIndex(Registry.bind(sixth,
                Registry.withIndex(Registry.bind(fifth,
                Registry.withIndex(Registry.bind(fourth, Registry.withIndex(Registry.bind(third, Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    /**
     * If obj is null, arg is cast to EncoderContext and then throw null raises
     * NullPointerException. Any non-null obj gets ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object arg) {
        if (obj == null) {
            EncoderContext argHolder = (EncoderContext) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
