package unnamed;

/**
 * Encoder registered for ViewUtils; that type has no fields, so nothing is written.
 */
public final class ViewUtilsEncoder implements ProcessorMarker {
    public static final ViewUtilsEncoder INSTANCE = new ViewUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ViewUtils has no fields to write.
    }
}
