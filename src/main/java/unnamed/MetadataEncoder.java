package unnamed;

/**
 * A singleton. Loading the class registers the MetadataItem converter.
 */
public final class MetadataEncoder implements ProcessorMarker {
    public static final MetadataEncoder INSTANCE = new MetadataEncoder();

    static {
        Class<MetadataItem> innerType = MetadataItem.class;
        Class<MetadataItem> middleType = MetadataItem.class;
        // The innermost layer wraps ConverterFactory(1). The outer two layers add tag 2, then tag
        // 3.
        Registry.register(Registry.wrap(MetadataItem.class, Registry.withIndex(Registry.wrap(middleType, Registry.withIndex(Registry.wrap(innerType, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
