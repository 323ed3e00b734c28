package unnamed;

/**
 * Encoder registered for ResourceUtils; that type has no fields, so nothing is written.
 */
public final class ResourceUtilsEncoder implements ProcessorMarker {
    public static final ResourceUtilsEncoder INSTANCE = new ResourceUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ResourceUtils has no fields to write.
    }
}
