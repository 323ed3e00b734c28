package unnamed;

/**
 * Task priority (nice value) thresholds for Java thread priorities 1..10: index i is the lowest
 * nice value that still maps to thread priority i + 1.
 */
public final class PriorityTable {
    public static final int[] THRESHOLDS = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};

    private PriorityTable() {
    }
}
