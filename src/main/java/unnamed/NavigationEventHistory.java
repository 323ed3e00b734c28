/*
 * Holds an index into a history list and checks in the constructor that the pair is consistent:
 * either an empty list with index -1, or a non-empty list with the index in [0, size). Any other
 * pair throws IllegalArgumentException, with a message that shows the index and the list bounds.
 * The no-argument constructor builds the empty, -1 state.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {

    public final List mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory(int currentIndex, List mergedHistory) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // The empty list with -1 is the only state allowed without checking the bounds.
        if (mergedHistory.isEmpty() && currentIndex == -1) {
            return;
        }
        List list = this.mergedHistory;
        // With size 3, indexes 0 to 2 pass. Index 3, index -1 on a non-empty list, or index 0 on
        // an empty list all throw.
        if (!list.isEmpty()) {
            int size = list.size();
            int i = this.currentIndex;
            if (i >= 0 && i < size) {
                return;
            }
        }
        throw new IllegalArgumentException(
                DrawableFactory.startBuilder(currentIndex,
                        "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '",
                        "', bounds = '").append(ListUtils.description(list)).append("'.").toString());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            // Requires the exact class, so an instance of any other class never matches.
            if (NavigationEventHistory.class == type) {
                NavigationEventHistory that = (NavigationEventHistory) o;
                if (currentIndex != that.currentIndex) {
                    return false;
                }
                if (!Intrinsics.areEqual(mergedHistory, that.mergedHistory)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = currentIndex * 31;
        return mergedHistory.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + currentIndex + ", mergedHistory=" + mergedHistory + ")";
    }

    public NavigationEventHistory() {
        this(-1, EmptyList.INSTANCE);
    }


}
