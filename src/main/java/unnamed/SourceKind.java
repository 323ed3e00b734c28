package unnamed;

/**
 * What a video program built by {@link SourceFactory} does to each frame: PALETTE applies colour
 * matrices.
 */
public enum SourceKind {
    PALETTE
}
