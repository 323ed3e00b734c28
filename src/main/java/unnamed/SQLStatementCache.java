package unnamed;

/**
 * A component the processor holder is made from, looked up by its class in the component
 * container; no members of it are used.
 */
public final class SQLStatementCache {
}
