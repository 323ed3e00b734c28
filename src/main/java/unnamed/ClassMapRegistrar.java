/*
 * Creates one shared instance and, when the class loads, registers a four-level nested binding of
 * ConfigOption with the registry. accept never returns normally.
 */
package unnamed;

public final class ClassMapRegistrar implements ProcessorMarker
{
    public static final ClassMapRegistrar INSTANCE;
    
    static {
        INSTANCE = new ClassMapRegistrar();
        // Four nested bindings of ConfigOption, tagged 1 to 4 from the inside out.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new FieldTag(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void accept(final Object value, final Object context) {
        // A null value ends in throw null, which raises NullPointerException, and any other value
        // raises ClassCastException.
        if (value == null) {
            final ObjectEncoderContext processorContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
