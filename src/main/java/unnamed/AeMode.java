/*
 * Wraps an int as a small value type whose equality, hash and text form depend only on that int; a
 * static list holds one instance for each value from 0 through 6.
 */
package unnamed;

import java.util.List;

public final class AeMode {
    public final int value;
    
    public static final List values;
    
    public AeMode(int value) {
        super();
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object o) {
        // Two distinct instances holding the same int compare equal; null or any other type gives
        // false.
        return o instanceof AeMode && this.value == ((AeMode)o).value;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
    
    @Override
    public final String toString() {
        return "AeMode(value=" + this.value + ")";
    }
    
    static {
        values = ListUtils.listOf(new AeMode[]{new AeMode(0), new AeMode(1), new AeMode(2), new AeMode(3), new AeMode(4), new AeMode(5), new AeMode(6)});
    }
}
