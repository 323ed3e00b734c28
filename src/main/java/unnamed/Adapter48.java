package unnamed;

/**
 * Encoder registered for AuthCallback; that type has no fields, so nothing is written.
 */
public final class Adapter48 implements ProcessorMarker {
    public static final Adapter48 INSTANCE = new Adapter48();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AuthCallback has no fields to write.
    }
}
