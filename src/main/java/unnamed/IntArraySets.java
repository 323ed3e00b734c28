/*
 * Hands out the Set of int arrays that SetFactory.create returns.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> createIntArraySet() {
        return SetFactory.create();
    }
}
