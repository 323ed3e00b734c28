/*
 * Joins several child timelines into one, translating global window and period indices to a child
 * plus a local index. The constructor records, for each child, the global index of its first
 * window and first period. Lookups find the owning child with a floor search over those arrays,
 * delegate to that child, then shift the child's answers back to global numbering. Period uids
 * become pairs of the child uid and the child's own period uid, and uidToIndex turns a child uid
 * back into its position. Next and previous navigation walks the children in plain or shuffled
 * order, skips empty ones, and applies repeat mode 2 at this level.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends Timeline {
    public static final int INITIAL_INDEX = 0;

    /**
     * firstPeriodIndices[i] is the global index of child i's first period; the values start at 0
     * and never decrease.
     */
    public final int[] firstPeriodIndices;

    /**
     * The same prefix sums for windows; an empty child shares its start with the next child.
     */
    public final int[] firstWindowIndices;

    public final ShuffleOrder shuffleOrder;

    public final int totalWindowCount;

    public final int totalPeriodCount;

    public final Timeline[] timelines;

    /**
     * Maps each child uid to its position in timelines; when a uid appears twice, put keeps the
     * later position.
     */
    public final HashMap uidToIndex;

    public final Object[] uids;

    /**
     * Holds the length of the shuffle order, and the navigation methods use it as the number of
     * children.
     */
    public final int periodCount;

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        // Last window: start at the last child, or the last in shuffled order, and walk backward
        // past children that are empty. Returns -1 if every child is skipped.
        int index = periodCount;
        if (index != 0) {
            if (shuffleModeEnabled) {
                int[] order = shuffleOrder.indices;
                if (order.length > 0) {
                    index = order[order.length - 1];
                } else {
                    index = -1;
                }
            } else {
                index--;
            }
            do {
                Timeline[] timelines = this.timelines;
                if (!timelines[index].isEmpty()) {
                    int firstWindow = firstWindowIndices[index];
                    return timelines[index].getLastWindowIndex(shuffleModeEnabled) + firstWindow;
                }
                index = getPreviousTimelineIndex(index, shuffleModeEnabled);
            } while (index != -1);
        }
        return -1;
    }

    @Override
    public final int getWindowCount() {
        return this.totalWindowCount;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        int[] firstWindowIndices = this.firstWindowIndices;
        // After the floor search picks the child, the local index is windowIndex - firstWindow.
        // For example, children with 3 and 2 windows give firstWindowIndices {0, 3}, so global
        // window 4 is local window 1 of child 1.
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        int firstPeriod = this.firstPeriodIndices[index];
        timelines[index].getWindow(windowIndex - firstWindow, window, defaultPositionProjectionUs);
        Object childUid = this.uids[index];
        Object singleUid = TimelineWindow.SINGLE_UID;
        Object windowUid = window.uid;
        // A window whose uid is the SINGLE_UID object takes the child uid itself. Any other uid is
        // paired with the child uid so windows from different children stay distinct.
        window.uid = singleUid != windowUid ? Pair.create(childUid, windowUid) : childUid;
        // The child reports period indices local to itself, so they are moved by the child's first
        // global period index.
        window.firstPeriodIndex += firstPeriod;
        window.lastPeriodIndex += firstPeriod;
        return window;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        Timeline[] timelines = this.timelines;
        // Children never wrap around; repeat mode 2 wraps over the whole concatenation below.
        int next = timelines[index].getNextWindowIndex(windowIndex - firstWindow, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (next != -1) {
            // The next window lies inside the same child; the local result is converted back to a
            // global index.
            return firstWindow + next;
        }
        int nextTimeline;
        // Skips following children that are empty, in shuffled order when shuffle is on.
        for (nextTimeline = getNextTimelineIndex(index, shuffleModeEnabled);
                nextTimeline != -1 && timelines[nextTimeline].isEmpty();
                nextTimeline = getNextTimelineIndex(nextTimeline, shuffleModeEnabled)) {
        }
        if (nextTimeline != -1) {
            int nextFirstWindow = firstWindowIndices[nextTimeline];
            // The next non-empty child has been found, so the result is that child's first window,
            // shifted to global numbering.
            return timelines[nextTimeline].getFirstWindowIndex(shuffleModeEnabled) + nextFirstWindow;
        }
        if (repeatMode == 2) {
            // With repeat mode 2, passing the end wraps to the first window of the whole
            // concatenation.
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair uids, as built by getPeriod and getUidOfPeriod, can match. Any other uid, an
        // unknown child uid, or a period the child does not recognise gives -1.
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
                int periodIndex = timelines[index].getIndexOfPeriod(periodUid);
                if (periodIndex != -1) {
                    return this.firstPeriodIndices[index] + periodIndex;
                }
            }
        }
        return -1;
    }

    @Override
    public final Period getPeriodByUid(Object uid, Period period) {
        // The uid has to be a Pair from this timeline. A non-Pair fails the cast, and an unknown
        // child uid leaves index at -1, which fails the array access.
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
        timelines[index].getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindow;
        // The period keeps the full pair uid, not the child's own period uid.
        period.uid = uid;
        return period;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // Mirrors getLastWindowIndex: it starts at child 0, or at the first child in shuffled
        // order, and walks forward past empty children. It returns -1 when no child has windows.
        if (periodCount != 0) {
            int index = 0;
            if (shuffleModeEnabled) {
                int[] order = shuffleOrder.indices;
                if (order.length > 0) {
                    index = order[0];
                } else {
                    index = -1;
                }
            }
            do {
                Timeline[] timelines = this.timelines;
                if (!timelines[index].isEmpty()) {
                    int firstWindow = firstWindowIndices[index];
                    return timelines[index].getFirstWindowIndex(shuffleModeEnabled) + firstWindow;
                }
                index = getNextTimelineIndex(index, shuffleModeEnabled);
            } while (index != -1);
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        // Same child lookup as getWindow, but over the first-period indices.
        int index = AtomTypeNames.searchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        int firstPeriod = firstPeriodIndices[index];
        timelines[index].getPeriod(periodIndex - firstPeriod, period, setIds);
        period.windowIndex += firstWindow;
        // Uids are set only on request. getClass() throws when the child's period uid is null, and
        // the non-null uid is paired with the child uid so getIndexOfPeriod can resolve it later.
        if (setIds) {
            Object childUid = uids[index];
            Object periodUid = period.uid;
            periodUid.getClass();
            period.uid = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        int index = AtomTypeNames.searchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriod = firstPeriodIndices[index];
        Object periodUid = timelines[index].getUidOfPeriod(periodIndex - firstPeriod);
        // Produces the same pair form as getPeriod with setIds, so both paths yield equal uids for
        // the same period.
        return Pair.create(uids[index], periodUid);
    }

    @Override
    public final int getPeriodCount() {
        return this.totalPeriodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = AtomTypeNames.searchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindow = firstWindowIndices[index];
        Timeline[] timelines = this.timelines;
        // Children never wrap around; repeat mode 2 wraps over the whole concatenation below.
        int previous = timelines[index].getPreviousWindowIndex(windowIndex - firstWindow, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (previous != -1) {
            return firstWindow + previous;
        }
        int previousTimeline;
        for (previousTimeline = getPreviousTimelineIndex(index, shuffleModeEnabled);
                previousTimeline != -1 && timelines[previousTimeline].isEmpty();
                previousTimeline = getPreviousTimelineIndex(previousTimeline, shuffleModeEnabled)) {
        }
        if (previousTimeline != -1) {
            int previousFirstWindow = firstWindowIndices[previousTimeline];
            return timelines[previousTimeline].getLastWindowIndex(shuffleModeEnabled) + previousFirstWindow;
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * In shuffle mode, inverse[index] is read as the child's position in indices, and the next
     * child is the one at the following position. For example, with indices {2, 0, 1} and inverse
     * {1, 2, 0}, child 0 is followed by child 1, and child 1 is followed by -1. Without shuffle
     * the result is index + 1, up to periodCount - 1.
     */
    public final int getNextTimelineIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.inverse[index] + 1;
            int[] order = shuffleOrder.indices;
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

    /**
     * Mirror of getNextTimelineIndex: in shuffle mode it takes the preceding position in the
     * shuffle order, otherwise index - 1, and -1 at the start.
     */
    public final int getPreviousTimelineIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.inverse[index] - 1;
            if (shuffledIndex >= 0) {
                return shuffleOrder.indices[shuffledIndex];
            }
            return -1;
        }
        if (index > 0) {
            return index - 1;
        }
        return -1;
    }

    /**
     * Builds running totals. For example, children with 3, 0 and 2 windows give firstWindowIndices
     * {0, 3, 3} and totalWindowCount 5; periods are summed the same way. uids must be at least as
     * long as timelines.
     */
    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The child count used for navigation comes from the shuffle order, not from
        // timelines.length, so the two must agree.
        periodCount = shuffleOrder.indices.length;
        int length = timelines.length;
        this.timelines = timelines;
        firstPeriodIndices = new int[length];
        firstWindowIndices = new int[length];
        this.uids = uids;
        uidToIndex = new HashMap<>();
        int windowCount = 0;
        int periodTotal = 0;
        int index = 0;
        for (Timeline timeline : timelines) {
            this.timelines[index] = timeline;
            firstWindowIndices[index] = windowCount;
            firstPeriodIndices[index] = periodTotal;
            windowCount += timeline.getWindowCount();
            periodTotal += this.timelines[index].getPeriodCount();
            uidToIndex.put(uids[index], index);
            index++;
        }
        totalWindowCount = windowCount;
        totalPeriodCount = periodTotal;
    }

    /**
     * The children and their uids are taken from the holders in list order.
     */
    public ConcatenatedTimeline(ArrayList holders, ShuffleOrder shuffleOrder) {
        this(timelinesOf(holders), uidsOf(holders), shuffleOrder);
    }

    /**
     * Every element has to be a TimelineHolder, or the cast throws.
     */
    private static Timeline[] timelinesOf(ArrayList holders) {
        Timeline[] timelines = new Timeline[holders.size()];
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
