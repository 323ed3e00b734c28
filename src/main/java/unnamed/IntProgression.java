/*
 * A stepped int sequence whose end is snapped at construction to the last value actually reached,
 * so emptiness, equality, hashing and iteration all work from first, last and step alone;
 * iterator() hands these three to IntRangeIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * The ints from first to last (inclusive) in steps of step; a negative step counts down.
 */
public class IntProgression implements Iterable<Integer> {
    public static final IntProgression EMPTY = new IntProgression(1, 0, 1);

    public final int first;
    /** The last value reached from first in whole steps, never past the given end. */
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.step = step;
        // Example: start 1, end 9, step 3 gives floorMod(8, 3) = 2, so last is 7 (1, 4, 7), and
        // start 10, end 1, step -4 gives last 2. The difference is taken in long so it cannot
        // overflow.
        if (step > 0) {
            this.last = start >= endInclusive ? endInclusive
                    : endInclusive - (int) Math.floorMod((long) endInclusive - start, (long) step);
        } else {
            this.last = start <= endInclusive ? endInclusive
                    : endInclusive + (int) Math.floorMod((long) start - endInclusive, (long) -step);
        }
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        IntProgression o = (IntProgression) other;
        // Every empty progression equals every other one, whatever its fields, and hashCode
        // returns -1 for all of them to match.
        return (isEmpty() && o.isEmpty()) || (first == o.first && last == o.last && step == o.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
