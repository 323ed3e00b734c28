package unnamed;

/** A frame of a suspended call chain, linked to the frame of its caller. */
public interface Disposable2 {
    /** The caller's frame, or null at the top. */
    Disposable2 getUpstream();
}
