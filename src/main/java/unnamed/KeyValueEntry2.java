package unnamed;

import java.io.Serializable;

/**
 * A simple entry to represent a key-value pair.
 */
public final class KeyValueEntry2 extends EntryBase implements Serializable {

    public final Object key;

    public final Object value;

    /**
     * Key and value are stored as given, with no null check. The entry cannot change after
     * construction.
     */
    public KeyValueEntry2(final Object key, final Object value) {
        super(false, 0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Setting a value is not supported by this entry.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Object setValue(final Object o) {
        throw new UnsupportedOperationException();
    }
}
