package unnamed;

/**
 * Encoder registered for FontTypefaceLoader; that type has no fields, so nothing is written.
 */
public final class FontTypefaceLoaderEncoder implements ProcessorMarker {
    public static final FontTypefaceLoaderEncoder INSTANCE = new FontTypefaceLoaderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontTypefaceLoader has no fields to write.
    }
}
