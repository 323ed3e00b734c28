package unnamed;

/**
 * The TLS context an engine belongs to (see {@link TlsEngine#getSslContext}); nothing reads its
 * contents.
 */
public final class ContextData {
}
