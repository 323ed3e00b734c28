package unnamed;

public final class ReflectionRegistrar implements ProcessorMarker {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call fails: null input after the context cast, anything else with a cast error.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<?> cls = PrimitiveType.class;
        // Runs once at class load: five bind calls on PrimitiveType, with tags 2 through 5 between
        // them from the inside out, then one build.
        Registry.build(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
    }
}
