package unnamed;

/**
 * The kind of value a position of a {@link KindPair} holds.
 */
public enum Kind {
    STRING
}
