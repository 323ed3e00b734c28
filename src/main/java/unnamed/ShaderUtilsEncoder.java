package unnamed;

/**
 * Encoder registered for ShaderUtils; that type has no fields, so nothing is written.
 */
public final class ShaderUtilsEncoder implements ProcessorMarker {
    public static final ShaderUtilsEncoder INSTANCE = new ShaderUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ShaderUtils has no fields to write.
    }
}
