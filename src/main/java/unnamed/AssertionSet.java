package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TypeChecker} as its encoder.
 */
public final class AssertionSet {
}
