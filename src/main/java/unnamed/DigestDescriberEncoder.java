package unnamed;

/**
 * Encoder registered for DigestDescriber; that type has no fields, so nothing is written.
 */
public final class DigestDescriberEncoder implements ProcessorMarker {
    public static final DigestDescriberEncoder INSTANCE = new DigestDescriberEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DigestDescriber has no fields to write.
    }
}
