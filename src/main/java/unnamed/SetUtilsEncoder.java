package unnamed;

/**
 * Encoder registered for SetUtils; that type has no fields, so nothing is written.
 */
public final class SetUtilsEncoder implements ProcessorMarker {
    public static final SetUtilsEncoder INSTANCE = new SetUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SetUtils has no fields to write.
    }
}
