package unnamed;

// Encoder that accepts no value: null fails and any other value is rejected as the wrong type.

public final class ClassTypeAdapter implements ProcessorMarker
{
    public static final ClassTypeAdapter INSTANCE = new ClassTypeAdapter();
    
    /**
     * Runs once at class load, after INSTANCE is created, because static initializers run in
     * textual order.
     */
    static
    {
        Registry.build(Registry.bind(Item2.class, new ConverterFactory(1)));
    }
    
    @Override
    public final void accept(Object o, Object o1)
    {
        if (o == null)
        {
            ObjectEncoderContext context = (ObjectEncoderContext) o1;
            // throw null raises NullPointerException. A non-context second argument makes the cast
            // above throw ClassCastException first.
            throw null;
        }
        throw new ClassCastException();
    }
}
