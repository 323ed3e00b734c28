package unnamed;

/** The key an inference-stats record (and the timestamps aggregated for it) is filed under. */
public final class FaceKey {
}
