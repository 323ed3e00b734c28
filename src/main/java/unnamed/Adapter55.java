package unnamed;

/**
 * Encoder registered for PackageUtils; that type has no fields, so nothing is written.
 */
public final class Adapter55 implements ProcessorMarker {
    public static final Adapter55 INSTANCE = new Adapter55();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PackageUtils has no fields to write.
    }
}
