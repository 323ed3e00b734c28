package unnamed;

/**
 * Encoder registered for CrossfadeUtils; that type has no fields, so nothing is written.
 */
public final class CrossfadeUtilsEncoder implements ProcessorMarker {
    public static final CrossfadeUtilsEncoder INSTANCE = new CrossfadeUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CrossfadeUtils has no fields to write.
    }
}
