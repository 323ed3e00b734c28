/*
 * Records a key and the two values found for it, so a caller can build the duplicate-key error
 * from them.
 */
package unnamed;

public final class MapEntryPair {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public MapEntryPair(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    /**
     * Returns the exception instead of throwing it; for key a with values 1 and 2 the message
     * reads "Multiple entries with same key: a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.firstValue + " and " + this.key + "=" + this.secondValue);
    }
}
