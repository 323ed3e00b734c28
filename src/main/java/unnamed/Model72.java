package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ShortClassChainRegistry} as its encoder.
 */
public final class Model72 {
}
