package unnamed;

/**
 * Encoder registered for AppUtils; that type has no fields, so nothing is written.
 */
public final class AppUtilsEncoder implements ProcessorMarker {
    public static final AppUtilsEncoder INSTANCE = new AppUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AppUtils has no fields to write.
    }
}
