/*
 * Ends a comparison chain once its result is fixed. Each compare method returns this same instance
 * without looking at its arguments, so nothing compared later can change the outcome.
 */
package unnamed;

import java.util.Comparator;

/** A finished link of a {@link CompareChain}: the result is fixed and later comparisons are skipped. */
public final class ConstantOrdering extends CompareChain {
    public final int result;

    public ConstantOrdering(int result) {
        this.result = result;
    }

    @Override
    public CompareChain compareBoolean(boolean left, boolean right) {
        return this;
    }

    @Override
    public CompareChain compareBooleanReversed(boolean left, boolean right) {
        return this;
    }

    @Override
    public CompareChain compareInt(int left, int right) {
        return this;
    }

    @Override
    public CompareChain compareLong(long left, long right) {
        return this;
    }

    @Override
    public CompareChain compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    /**
     * Returns the constructor's value unchanged, whatever was compared after this link was
     * reached.
     */
    @Override
    public int toInt() {
        return result;
    }
}
