package unnamed;

/**
 * A frame of a suspended call chain, linked to the frame of its caller.
 *
 * <p>Implementations name the link in two ways; each name passes the call on to the other, so
 * whichever one an implementation overrides answers both.
 */
public interface Disposable2 {
    /** The caller's frame, or null at the top. */
    default Disposable2 getUpstream() {
        return getCaller();
    }

    default Disposable2 getCaller() {
        return getUpstream();
    }
}
