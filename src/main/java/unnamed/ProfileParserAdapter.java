package unnamed;

/**
 * Encoder registered for ProfileParser; that type has no fields, so nothing is written.
 */
public final class ProfileParserAdapter implements ProcessorMarker {
    public static final ProfileParserAdapter INSTANCE = new ProfileParserAdapter();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ProfileParser has no fields to write.
    }
}
