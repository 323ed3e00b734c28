package unnamed;

/** Device rules a capture node follows. */
public final class DeviceRules {
    private DeviceRules() {
    }

    /** A stream is supported unless its registry entry says otherwise (Boolean.FALSE). */
    public static boolean isSupported(Object entry) {
        return !Boolean.FALSE.equals(entry);
    }
}
