package unnamed;

public final class NestedClassRegistration implements ProcessorMarker {
    /**
     * Touching INSTANCE triggers the one-time static registration below.
     */
    public static final NestedClassRegistration INSTANCE = new NestedClassRegistration();

    static {
        // Registers PrimitiveType nested four levels deep, tagged 2, 3 and 4 from the inside out.
        Class<PrimitiveType> innerType = PrimitiveType.class;
        Class<PrimitiveType> middleType = PrimitiveType.class;
        Class<PrimitiveType> outerType = PrimitiveType.class;
        // Factory(1) sits at the innermost level; each enclosing bind adds one more
        // wrapping level.
        Registry.register(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(outerType, Registry.withIndex(Registry.bind(middleType, Registry.withIndex(Registry.bind(innerType, new Factory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object thisObject, Object argHolder) {
        // Same contract as ClassCastRegistration: null throws NullPointerException and any other
        // value throws ClassCastException.
        if (thisObject == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) argHolder;
            throw null;
        }
        throw new ClassCastException();
    }
}
