package unnamed;

/**
 * Supplies a video encoder config ({@link VideoEncoderConfig}) worked out from what it was given.
 */
public interface ProfileSupplier {
    Object get();
}
