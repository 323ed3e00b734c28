package unnamed;

/**
 * A rendered frame handed on by its producer: key is its texture id.
 */
public final class Entry {
    public final int key;

    public Entry(int key) {
        this.key = key;
    }
}
