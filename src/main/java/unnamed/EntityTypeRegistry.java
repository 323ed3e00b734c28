/*
 * Exposes one shared instance and, when the class is first initialized, hands a nested structure
 * of PrimitiveType wrappers to Registry.build. Its accept method never returns normally.
 */
package unnamed;

public final class EntityTypeRegistry implements ProcessorMarker {
    /**
     * Created during static initialization, before the static block below runs.
     */
    public static final EntityTypeRegistry INSTANCE = new EntityTypeRegistry();

    static {
        // Builds a chain of twelve links, tagged 1 to 12.
        Registry.build(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, Registry.withIndex(
                Registry.wrap(PrimitiveType.class, new FieldTag(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value casts the context and then throws NullPointerException, since throw null
        // raises one.
        if(value == null) {
            // If context is non-null and not an EncoderContext2, this cast throws ClassCastException first.
            EncoderContext2 encoderContext = (EncoderContext2)context;
            throw null;
        }
        // Any non-null value ends in a ClassCastException, whatever the context.
        throw new ClassCastException();
    }
}
