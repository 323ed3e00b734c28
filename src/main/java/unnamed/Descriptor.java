package unnamed;

/**
 * Describes one field of a serialized message; no members are read yet.
 */
public final class Descriptor {
}
