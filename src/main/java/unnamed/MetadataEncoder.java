/*
 * Loading the class registers one entry for DataHandler. It is a ConverterFactory(1) wrapped for
 * DataHandler three times, with the two outer wraps given indexes 2 and 3 through
 * Registry.withIndex. INSTANCE is built first, since static initializers run in textual order.
 */
package unnamed;

/**
 * A singleton. Loading the class registers the DataHandler converter.
 */
public final class MetadataEncoder implements ProcessorMarker {
    public static final MetadataEncoder INSTANCE = new MetadataEncoder();

    static {
        Class<DataHandler> innerType = DataHandler.class;
        Class<DataHandler> middleType = DataHandler.class;
        Registry.register(Registry.wrap(DataHandler.class, Registry.withIndex(Registry.wrap(middleType, Registry.withIndex(Registry.wrap(innerType, new ConverterFactory(1)), 2)), 3)));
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
