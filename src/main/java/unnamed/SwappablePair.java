package unnamed;

/**
 * Pair of values whose order can be swapped. Passing Integer.MIN_VALUE for
 * either value leaves the matching stored value unchanged, so the caller can
 * update only one end of the pair.
 */
public final class SwappablePair {
    public int firstValue;
    public int lastSecond;
    public int lastFirst;
    public int secondValue;
    public int spareA;
    public int spareB;
    public boolean swapped;
    public boolean changed;


    public final void setBounds(int first, int second) {
        // The raw arguments are kept in call order even when swapped or Integer.MIN_VALUE, and
        // changed is set even if neither value moves.
        lastFirst = first;
        lastSecond = second;
        changed = true;
        // When swapped, the second argument goes to firstValue and the first to secondValue.
        if (swapped) {
            if (second != Integer.MIN_VALUE) firstValue = second;
            if (first != Integer.MIN_VALUE) secondValue = first;
        } else {
            if (first != Integer.MIN_VALUE) firstValue = first;
            if (second != Integer.MIN_VALUE) secondValue = second;
        }
    }
}
