package unnamed;

/**
 * The image loader's decoder below API 28, where the platform ImageDecoder is missing.
 */
public final class LegacyImageDecoder {
}
