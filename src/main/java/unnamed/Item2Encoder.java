package unnamed;

public final class Item2Encoder implements ProcessorMarker {
    public static final Item2Encoder INSTANCE = new Item2Encoder();

    static {
        Class<Item2> firstType = Item2.class;
        Class<Item2> secondType = Item2.class;
        Class<Item2> thirdType = Item2.class;
        Class<Item2> fourthType = Item2.class;
        // Runs once at class initialization. It nests five Item2 converter bindings around
        // ConverterFactory(1), with indices 2 through 5.
        Registry.register(Registry.bindConverter(Item2.class,
                Registry.withConverterIndex(Registry.bindConverter(fourthType, Registry.withConverterIndex(Registry.bindConverter(thirdType, Registry.withConverterIndex(Registry.bindConverter(secondType, Registry.withConverterIndex(Registry.bindConverter(firstType, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
    }

    // Always fails: null throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
