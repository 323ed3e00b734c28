package unnamed;

/**
 * A singleton. Loading the class registers a Factory binding for ConfigOption.
 */
public final class ConfigEncoder implements ProcessorMarker {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        Registry.register(Registry.bind(ConfigOption.class, new Factory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
