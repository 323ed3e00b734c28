/*
 * Wraps a SparseBooleanArray as a set of int keys with presence checks, indexed key lookup, and
 * equality and hashing delegated to the array.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolSet {
	public final SparseBooleanArray keys;

	public SparseBoolSet(SparseBooleanArray keys) {
		this.keys = keys;
	}

	public boolean containsAny(int... keysToCheck) {
        for (int key : keysToCheck) {
            // A key counts only if its stored value is true; absent keys read as false, and no
            // arguments give false.
            if (keys.get(key)) {
                return true;
            }
        }
        return false;
	}

	public int getKeyAt(int pos) {
		var keys = this.keys;
		Assertions.checkElementIndex(pos, keys.size());
		return keys.keyAt(pos);
	}

	public boolean equals(Object other) {
		if (this == other) {
		    return true;
		}
		if (!(other instanceof SparseBoolSet)) {
		    return false;
		}
		SparseBoolSet otherSet = (SparseBoolSet) other;
		return keys.equals(otherSet.keys);
	}

	public int hashCode() {
		return keys.hashCode();
	}
}
