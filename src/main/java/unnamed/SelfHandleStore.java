package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link NestedTypeAdapter} as its encoder.
 */
public final class SelfHandleStore {
}
