/*
 * Wraps an int array so it can be compared and hashed by content; the constructor clones the
 * array, so later changes by the caller don't affect equality or hashing.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayWrapper {
    public final int[] values;

    public IntArrayWrapper(int[] values) {
        this.values = values.clone();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntArrayWrapper)) {
            return false;
        }
        return Arrays.equals(values, ((IntArrayWrapper) object).values);
    }

    @Override
    public final int hashCode() {
        int[] array = values;
        if (array == null) {
            return 0;
        }
        int i = array.length;
        // Walks from the last element to the first, seeded with length + 1. For {2, 3}: run = 3,
        // then 3*257 ^ 3 = 768, then 768*257 ^ 2 = 197378.
        int run = i + 1;
        while (true) {
            int i2 = i - 1;
            if (i <= 0) {
                return run;
            }
            run = (run * 257) ^ array[i2];
            i = i2;
        }
    }
}
