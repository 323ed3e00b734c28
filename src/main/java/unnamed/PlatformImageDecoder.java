package unnamed;

/**
 * The image loader's decoder from API 28: decodes through the platform ImageDecoder, which also
 * plays animated images.
 */
public final class PlatformImageDecoder {
}
