/*
 * Provides a shared consumer whose accept always throws: a non-null value gives a
 * ClassCastException, and a null value reaches throw null, which raises a NullPointerException
 * once the context cast has succeeded. Loading the class also builds a registry entry for
 * ConfigOption.
 */
package unnamed;

public final class CastFailureThrower implements ProcessorMarker {
    public static final CastFailureThrower INSTANCE;
    
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        INSTANCE = new CastFailureThrower();
        final Class<ConfigOption> clazz = ConfigOption.class;
        final Class<ConfigOption> clazz2 = ConfigOption.class;
        final Class<ConfigOption> clazz3 = ConfigOption.class;
        // The nested calls bind ConfigOption with a ProtobufAnnotation of 1, then with indices 2,
        // 3 and 4, innermost first.
        Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(clazz3, Registry.withIndex(Registry.bind(clazz2, Registry.withIndex(Registry.bind(clazz, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }
}
