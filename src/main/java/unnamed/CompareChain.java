/*
 * Abstract chained comparison in which each compare step returns the chain to continue with and
 * toInt gives the final result; three shared instances are kept, two of them built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class CompareChain {
    public static final EmptyOrdering EMPTY = new EmptyOrdering();
    public static final ConstantOrdering LESS = new ConstantOrdering(-1);
    public static final ConstantOrdering GREATER = new ConstantOrdering(1);

    public abstract CompareChain compareBoolean(boolean z, boolean z2);

    public abstract CompareChain compareBooleanReversed(boolean z, boolean z2);

    public abstract CompareChain compareInt(int i, int i2);

    public abstract CompareChain compareLong(long j, long j2);

    public abstract CompareChain compareWith(Object obj, Object obj2, Comparator comparator);

    public abstract int toInt();
}
