package unnamed;

/** The map under an immutable multimap: each key to the immutable list of its values. */
public final class KeyedMap extends LookupMap implements BaseMap {
    public static final KeyedMap EMPTY = new KeyedMap(new Object[0], 0);

    public KeyedMap(Object[] alternatingKeysAndValues, int size) {
        super(alternatingKeysAndValues, size);
    }
}
