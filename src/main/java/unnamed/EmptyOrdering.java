package unnamed;

import java.util.Comparator;

/**
 * The active link of a {@link CompareChain}: every comparison so far was equal, so the next one
 * decides. A non-zero result ends the chain in {@link CompareChain#LESS} or
 * {@link CompareChain#GREATER}.
 */
public final class EmptyOrdering extends CompareChain {

    /** The chain after a comparison that gave result: LESS, GREATER, or this active link when equal. */
    public static CompareChain classify(int result) {
        if (result < 0) {
            return CompareChain.LESS;
        }
        return result > 0 ? CompareChain.GREATER : CompareChain.EMPTY;
    }

    @Override
    public CompareChain compareBoolean(boolean left, boolean right) {
        return classify(Boolean.compare(left, right));
    }

    @Override
    public CompareChain compareBooleanReversed(boolean left, boolean right) {
        return classify(Boolean.compare(right, left));
    }

    @Override
    public CompareChain compareInt(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    @Override
    public CompareChain compareLong(long left, long right) {
        return classify(Long.compare(left, right));
    }

    @Override
    public CompareChain compareWith(Object left, Object right, Comparator comparator) {
        return classify(comparator.compare(left, right));
    }

    @Override
    public int toInt() {
        return 0;
    }
}
