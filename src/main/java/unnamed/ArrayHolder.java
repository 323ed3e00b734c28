package unnamed;

/**
 * A multimap that keeps each key's values in an array list, in the order they were added.
 */
public class ArrayHolder extends MultimapBase {
    /** Each key to the list of its values; the creator may set a map of its own before use. */
    public BackingMap holder = new BackingMap();
    /** The starting capacity of a new key's list. */
    public final int expectedValuesPerKey;

    public ArrayHolder(int expectedValuesPerKey) {
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    /** A new empty key map sized to hold expectedKeys keys without growing. */
    public static java.util.Map create(int expectedKeys) {
        return new java.util.HashMap((int) (expectedKeys / 0.75f) + 1);
    }
}
