package unnamed;

/**
 * Identifies one player to the components working for it (codecs, DRM, metrics).
 */
public final class CodecKeys {
    public final SessionIdHolder idHolder = new SessionIdHolder();
}
