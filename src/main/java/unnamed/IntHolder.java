/*
 * Mutable, serializable int box whose toString prints only the number, so a value of 42 gives
 * "42".
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
