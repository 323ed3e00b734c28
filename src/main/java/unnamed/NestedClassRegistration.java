package unnamed;

public final class NestedClassRegistration implements ValueEncoder {
    /**
     * Touching INSTANCE triggers the one-time static registration below.
     */
    public static final NestedClassRegistration INSTANCE = new NestedClassRegistration();

    static {
        // Registers PrimitiveType nested four levels deep, tagged 2, 3 and 4 from the inside out.
        Class<PrimitiveType> innerType = PrimitiveType.class;
        Class<PrimitiveType> middleType = PrimitiveType.class;
        Class<PrimitiveType> outerType = PrimitiveType.class;
        // ClassFilter(1) sits at the innermost level; each enclosing nestedProperty adds one more
        // wrapping level.
        Reflect.register(Reflect.nestedProperty(PrimitiveType.class, Reflect.withTag(Reflect.nestedProperty(outerType, Reflect.withTag(Reflect.nestedProperty(middleType, Reflect.withTag(Reflect.nestedProperty(innerType, new ClassFilter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object thisObject, Object argHolder) {
        // Same contract as ClassCastRegistration: null throws NullPointerException and any other
        // value throws ClassCastException.
        if (thisObject == null) {
            ArgHolder holder = (ArgHolder) argHolder;
            throw null;
        }
        throw new ClassCastException();
    }
}
