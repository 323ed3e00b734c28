package unnamed;

/**
 * The kind of entry a factory makes; DEFAULT is the one made when nothing is asked for.
 */
public enum EntryType {
    DEFAULT
}
