package unnamed;

/**
 * Format of one camera output surface: PRIV is a private (preview or encoder) surface, YUV an
 * image-reading one.
 */
public enum Visibility {
    PRIV,
    YUV
}
