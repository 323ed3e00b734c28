package unnamed;

import android.util.Range;
import android.util.Rational;

/**
 * Exposure compensation: whether it is supported, the current [index], the
 * [android.util.Range] of indices and the [step] between values.
 */
public final class EvCompValue {

    /** Whether exposure compensation is supported. */
    public final boolean supported;

    /** Current exposure compensation index. */
    public final int index;

    /** Range of valid indices. */
    public final Range range;

    /** Step size in EV. */
    public final Rational step;

    /**
     * Nothing checks that index lies within range or that supported agrees with the other fields.
     */
    public EvCompValue(boolean supported, int index, Range range, Rational step) {
        this.supported = supported;
        this.index = index;
        this.range = range;
        // The compensation in EV is index times step, e.g. index 2 with step 1/3 gives 2/3 EV.
        this.step = step;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EvCompValue)) return false;
        EvCompValue that = (EvCompValue) other;
        if (this.supported != that.supported) return false;
        if (this.index != that.index) return false;
        if (!Intrinsics.areEqual(this.range, that.range)) return false;
        if (!Intrinsics.areEqual(this.step, that.step)) return false;
        return true;
    }

    @Override
    public int hashCode() {
            // Throws NullPointerException when range or step is null.
            int result = Boolean.hashCode(supported);
                    result = 31 * result + index;
                    result = 31 * result + range.hashCode();
                    result = 31 * result + step.hashCode();
                    return result;
    }

    @Override
    public String toString() {
        return "EvCompValue(supported=" + supported + ", index=" + index + ", range=" + range + ", step=" + step + ")";
    }
}
