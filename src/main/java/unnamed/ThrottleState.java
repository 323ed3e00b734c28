package unnamed;

/** How hard a list's follow-up loads are held back; state.level() runs 0 (none) to 5 (stopped). */
public final class ThrottleState {
    public final Level state = new Level();

    public static final class Level {
        public int value;

        public int level() {
            return value;
        }
    }
}
