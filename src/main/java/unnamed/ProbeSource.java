package unnamed;

/**
 * The model source one set of segmenter options shares.
 */
public final class ProbeSource {
}
