package unnamed;

/**
 * A use-case config with no options set.
 */
public final class BasicRequest implements Request {
}
