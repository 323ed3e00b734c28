package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MediaCodecUtilEncoder} as its encoder.
 */
public final class MediaCodecUtil {
}
