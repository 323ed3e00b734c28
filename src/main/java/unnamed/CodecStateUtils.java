package unnamed;

/** Codec state helpers. */
public final class CodecStateUtils {
    /**
     * The 0-based place of an encoder state code (RecorderEncoder.CONFIGURED = 1 .. RELEASED = 9) in the
     * order CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED,
     * PENDING_RELEASE, ERROR, RELEASED.
     */
    /** Closes what holds a platform resource (e.g. a metrics session). */
    public static void release(AutoCloseable holder) throws Exception {
        holder.close();
    }

    public static int stateCategory(int state) {
        return state - 1;
    }

    /** Makes the identifiers of the given branches below parent (OidRegistry's arcs). */
    public static void addChildren(Oid parent, String... branches) {
        for (String branch : branches) {
            parent.child(branch);
        }
    }
}
