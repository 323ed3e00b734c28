package unnamed;

/**
 * Makes the shared atomic holders: int counters and a long cell.
 */
public final class Units {
    private Units() {
    }

    /** A new set-once flag starting at initial. */
    public static AtomicFlag newFlag(boolean initial) {
        return new AtomicFlag(initial);
    }

    public static Duration2 of(int initial) {
        return new Duration2(initial);
    }

    public static Duration2 ofUnits(int initial) {
        return new Duration2(initial);
    }

    public static Duration2 ofValue(int initial) {
        return new Duration2(initial);
    }

    /** A cell holding the boxed long initial. */
    public static CasReference newLongCell(long initial) {
        CasReference cell = new CasReference();
        cell.a = Long.valueOf(initial);
        return cell;
    }
}
