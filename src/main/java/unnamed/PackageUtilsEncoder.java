package unnamed;

/**
 * Encoder registered for PackageUtils; that type has no fields, so nothing is written.
 */
public final class PackageUtilsEncoder implements ProcessorMarker {
    public static final PackageUtilsEncoder INSTANCE = new PackageUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PackageUtils has no fields to write.
    }
}
