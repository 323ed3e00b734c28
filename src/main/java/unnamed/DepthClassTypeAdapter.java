package unnamed;

// Encoder that accepts no value: null fails and any other value is rejected as the wrong type.

public final class DepthClassTypeAdapter implements ProcessorMarker
{
    public static final DepthClassTypeAdapter INSTANCE = new DepthClassTypeAdapter();
    
    static
    {
        Class<Item2> type = Item2.class;
        // Runs once at class load and registers an Item2 pair nested inside another Item2 pair
        // tagged with 2.
        Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(type, new ConverterFactory(1)), 2)));
    }
    
    @Override
    public final void accept(Object o, Object o1)
    {
        if (o == null)
        {
            ObjectEncoderContext context = (ObjectEncoderContext) o1;
            // throw null raises NullPointerException after the context cast, which itself throws
            // ClassCastException for other argument types.
            throw null;
        }
        throw new ClassCastException();
    }
}
