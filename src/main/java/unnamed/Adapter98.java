package unnamed;

/**
 * Encoder registered for FontTypefaceLoader; that type has no fields, so nothing is written.
 */
public final class Adapter98 implements ProcessorMarker {
    public static final Adapter98 INSTANCE = new Adapter98();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontTypefaceLoader has no fields to write.
    }
}
