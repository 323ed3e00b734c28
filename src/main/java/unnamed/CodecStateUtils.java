package unnamed;

/** Codec state helpers. */
public final class CodecStateUtils {
}
