package unnamed;

public final class ClassRegistryInitializer implements ProcessorMarker {

    public static final ClassRegistryInitializer INSTANCE = new ClassRegistryInitializer();

    static {
        Class<Item2> firstClass = Item2.class;
        Class<Item2> secondClass = Item2.class;
        Class<Item2> thirdClass = Item2.class;
        Class<Item2> fourthClass = Item2.class;
        // Binds Item2 five times; the innermost link starts from FieldTag(1) and each enclosing
        // withOrder adds orders 2 to 5.
        Registry.build(Registry.bind(Item2.class,
                Registry.withIndex(Registry.bind(fourthClass, Registry.withIndex(Registry.bind(thirdClass, Registry.withIndex(Registry.bind(secondClass, Registry.withIndex(Registry.bind(firstClass, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    // Always throws: a null value fails after the writer cast, any other value is rejected.
    @Override
    public void accept(Object value, Object writer) {
        if (value == null) {
            EncoderContext2 context = (EncoderContext2) writer;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
    
}
