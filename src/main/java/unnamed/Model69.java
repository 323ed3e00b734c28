package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MemberInjector} as its encoder.
 */
public final class Model69 {
}
