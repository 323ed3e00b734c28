package unnamed;

/**
 * Encoder registered for AutoCloseUtils; that type has no fields, so nothing is written.
 */
public final class AutoCloseUtilsEncoder implements ProcessorMarker {
    public static final AutoCloseUtilsEncoder INSTANCE = new AutoCloseUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AutoCloseUtils has no fields to write.
    }
}
