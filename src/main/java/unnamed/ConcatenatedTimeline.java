package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Joins child timelines end to end. Global window and period indices are the child's offset plus
 * its local index, and period uids are Pair(child uid, child's uid).
 */
public final class ConcatenatedTimeline extends ja5 {
    public static final int INITIAL_INDEX = 0;

    public final int[] firstPeriodIndices;

    public final int[] firstWindowIndices;

    public final lr4 shuffleOrder;

    public final int totalWindowCount;

    public final int totalPeriodCount;

    public final ja5[] timelines;

    public final HashMap uidToIndex;

    public final Object[] uids;

    /**
     * This is the length of the shuffle order, used as the child count for navigation, so it must
     * equal timelines.length. The total of periods is totalPeriodCount.
     */
    public final int periodCount;

    @Override
    public final int c(boolean shuffleModeEnabled) {
        // Last window: start at the last child, or the last in shuffled order, and walk backward
        // past children whose p() is true. Returns -1 if every child is skipped.
        int index = periodCount;
        if (index != 0) {
            if (shuffleModeEnabled) {
                int[] order = shuffleOrder.b;
                if (order.length > 0) {
                    index = order[order.length - 1];
                } else {
                    index = -1;
                }
            } else {
                index--;
            }
            do {
                ja5[] timelines = this.timelines;
                if (!timelines[index].p()) {
                    int firstWindow = firstWindowIndices[index];
                    return timelines[index].c(shuffleModeEnabled) + firstWindow;
                }
                index = getPreviousTimelineIndex(index, shuffleModeEnabled);
            } while (index != -1);
        }
        return -1;
    }

    @Override
    public final int o() {
        return this.totalWindowCount;
    }

    @Override
    public final Window2 m(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        int firstPeriod = this.firstPeriodIndices[index];
        // The child receives a local index. Example: window 4 in a child whose first window is 3
        // is that child's window 1.
        timelines[index].m(windowIndex - firstWindow, window, defaultPositionProjectionUs);
        Object childUid = this.uids[index];
        Object singleUid = Window2.SINGLE_UID;
        Object windowUid = window.uid;
        // A child window with SINGLE_UID takes the child uid alone. Otherwise it is wrapped in a
        // Pair so uids stay distinct across children.
        window.uid = singleUid != windowUid ? Pair.create(childUid, windowUid) : childUid;
        // The child's period range is moved into global numbering.
        window.firstPeriodIndex += firstPeriod;
        window.lastPeriodIndex += firstPeriod;
        return window;
    }

    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        ja5[] timelines = this.timelines;
        // Children never wrap around; repeat mode 2 wraps over the whole concatenation below.
        int next = timelines[index].e(windowIndex - firstWindow, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (next != -1) {
            return firstWindow + next;
        }
        int nextTimeline;
        // Skips following children whose p() is true, in shuffled order when shuffle is on.
        for (nextTimeline = getNextTimelineIndex(index, shuffleModeEnabled);
                nextTimeline != -1 && timelines[nextTimeline].p();
                nextTimeline = getNextTimelineIndex(nextTimeline, shuffleModeEnabled)) {
        }
        if (nextTimeline != -1) {
            int nextFirstWindow = firstWindowIndices[nextTimeline];
            return timelines[nextTimeline].a(shuffleModeEnabled) + nextFirstWindow;
        }
        // Past the last usable child, repeat mode 2 wraps to the first window of the whole
        // concatenation. Other modes end with -1.
        if (repeatMode == 2) {
            return a(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int b(Object uid) {
        // A uid that is not a Pair, or whose child uid is unknown, gives -1.
        if (uid instanceof Pair) {
            Pair pair = (Pair) uid;
            Object childUid = pair.first;
            Object periodUid = pair.second;
            Integer boxedIndex = (Integer) uidToIndex.get(childUid);
            int index;
            if (boxedIndex == null) {
                index = -1;
            } else {
                index = boxedIndex;
            }
            if (index != -1) {
                int periodIndex = timelines[index].b(periodUid);
                if (periodIndex != -1) {
                    return this.firstPeriodIndices[index] + periodIndex;
                }
            }
        }
        return -1;
    }

    @Override
    public final ga5 g(Object uid, ga5 period) {
        // Precondition: uid must be a Pair whose first element is a known child uid. Otherwise the
        // cast or the array index throws.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        Integer boxedIndex = (Integer) uidToIndex.get(childUid);
        int index;
        if (boxedIndex == null) {
            index = -1;
        } else {
            index = boxedIndex;
        }
        int firstWindow = firstWindowIndices[index];
        timelines[index].g(periodUid, period);
        // The window index is moved to global numbering, and the composite uid replaces the
        // child's.
        period.c += firstWindow;
        period.b = uid;
        return period;
    }

    @Override
    public final int a(boolean shuffleModeEnabled) {
        if (periodCount != 0) {
            int index = 0;
            if (shuffleModeEnabled) {
                int[] order = shuffleOrder.b;
                if (order.length > 0) {
                    index = order[0];
                } else {
                    index = -1;
                }
            }
            do {
                ja5[] timelines = this.timelines;
                if (!timelines[index].p()) {
                    int firstWindow = firstWindowIndices[index];
                    return timelines[index].a(shuffleModeEnabled) + firstWindow;
                }
                index = getNextTimelineIndex(index, shuffleModeEnabled);
            } while (index != -1);
        }
        return -1;
    }

    @Override
    public final ga5 f(int periodIndex, ga5 period, boolean setIds) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        int index = AtomTypeNames.searchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        int firstPeriod = firstPeriodIndices[index];
        timelines[index].f(periodIndex - firstPeriod, period, setIds);
        period.c += firstWindow;
        if (setIds) {
            Object childUid = uids[index];
            Object periodUid = period.b;
            // Throws NullPointerException if the child left a null uid while ids were requested.
            periodUid.getClass();
            period.b = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final Object l(int periodIndex) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        int index = AtomTypeNames.searchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriod = firstPeriodIndices[index];
        Object periodUid = timelines[index].l(periodIndex - firstPeriod);
        return Pair.create(uids[index], periodUid);
    }

    @Override
    public final int h() {
        return this.totalPeriodCount;
    }

    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        ja5[] timelines = this.timelines;
        // Children never wrap around; repeat mode 2 wraps over the whole concatenation below.
        int previous = timelines[index].k(windowIndex - firstWindow, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (previous != -1) {
            return firstWindow + previous;
        }
        int previousTimeline;
        for (previousTimeline = getPreviousTimelineIndex(index, shuffleModeEnabled);
                previousTimeline != -1 && timelines[previousTimeline].p();
                previousTimeline = getPreviousTimelineIndex(previousTimeline, shuffleModeEnabled)) {
        }
        if (previousTimeline != -1) {
            int previousFirstWindow = firstWindowIndices[previousTimeline];
            return timelines[previousTimeline].c(shuffleModeEnabled) + previousFirstWindow;
        }
        if (repeatMode == 2) {
            return c(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * In shuffle mode the neighbor is b at position c[index] plus 1, and -1 past the end.
     * Otherwise the order is sequential, ending after the last child.
     */
    public final int getNextTimelineIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            lr4 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.c[index] + 1;
            int[] order = shuffleOrder.b;
            if (shuffledIndex < order.length) {
                return order[shuffledIndex];
            }
            return -1;
        }
        if (index < periodCount - 1) {
            return index + 1;
        }
        return -1;
    }

    public final int getPreviousTimelineIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            lr4 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.c[index] - 1;
            if (shuffledIndex >= 0) {
                return shuffleOrder.b[shuffledIndex];
            }
            return -1;
        }
        if (index > 0) {
            return index - 1;
        }
        return -1;
    }

    /**
     * Offsets are prefix sums. Example: children with 2, 0 and 3 windows give firstWindowIndices
     * {0, 2, 2} and totalWindowCount 5.
     */
    public ConcatenatedTimeline(ja5[] timelines, Object[] uids, lr4 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        periodCount = shuffleOrder.b.length;
        int length = timelines.length;
        this.timelines = timelines;
        firstPeriodIndices = new int[length];
        firstWindowIndices = new int[length];
        this.uids = uids;
        uidToIndex = new HashMap<>();
        int windowCount = 0;
        int periodTotal = 0;
        int index = 0;
        for (ja5 timeline : timelines) {
            this.timelines[index] = timeline;
            firstWindowIndices[index] = windowCount;
            firstPeriodIndices[index] = periodTotal;
            windowCount += timeline.o();
            periodTotal += this.timelines[index].h();
            // uids must match timelines in length. For a duplicate uid, the later index replaces
            // the earlier in uidToIndex.
            uidToIndex.put(uids[index], index);
            index++;
        }
        totalWindowCount = windowCount;
        totalPeriodCount = periodTotal;
    }

    public ConcatenatedTimeline(ArrayList holders, lr4 shuffleOrder) {
        this(timelinesOf(holders), uidsOf(holders), shuffleOrder);
    }

    /**
     * Every holder must be a TimelineHolder, or the cast throws. List order becomes child order.
     */
    private static ja5[] timelinesOf(ArrayList holders) {
        ja5[] timelines = new ja5[holders.size()];
        int size = holders.size();
        int index = 0;
        int i = 0;
        while (i < size) {
            Object holder = holders.get(i);
            i++;
            timelines[index] = ((TimelineHolder) holder).getTimeline();
            index++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList holders) {
        Object[] uids = new Object[holders.size()];
        int size = holders.size();
        int index = 0;
        int i = 0;
        while (i < size) {
            Object holder = holders.get(i);
            i++;
            uids[index] = ((TimelineHolder) holder).getUid();
            index++;
        }
        return uids;
    }
}
