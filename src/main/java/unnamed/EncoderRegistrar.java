package unnamed;

/**
 * Single shared instance; the static initializer runs the chained Registry calls once, when the class
 * first loads.
 */
public final class EncoderRegistrar implements ProcessorMarker {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext2 context = (EncoderContext2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<PrimitiveType> cls = PrimitiveType.class;
        Registry.build(Registry.wrap(PrimitiveType.class, Registry.withIndex(Registry.wrap(cls, Registry.withIndex(Registry.wrap(cls, Registry.withIndex(Registry.wrap(cls, new FieldTag(1)), 2)), 3)), 4)));
    }
}
