package unnamed;

/**
 * Encoder registered for BackEventMapper; that type has no fields, so nothing is written.
 */
public final class BackEventMapperEncoder implements ProcessorMarker {
    public static final BackEventMapperEncoder INSTANCE = new BackEventMapperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BackEventMapper has no fields to write.
    }
}
