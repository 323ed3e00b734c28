/*
 * Bundleable holder of a label and a count; its two keys come out as "0" and "1", the base-36
 * forms of indices 0 and 1.
 */
package unnamed;

// Bundle keys are base-36 field indices.
public final class KeyedValue implements Bundleable {
    public static final String KEY_FIRST;
    public static final String KEY_SECOND;
    public final String label;
    public final int count;

    static {
        KEY_FIRST = Integer.toString(0, 36);
        KEY_SECOND = Integer.toString(1, 36);
    }

    public KeyedValue(int count, String label) {
        this.label = label;
        this.count = count;
    }
}
