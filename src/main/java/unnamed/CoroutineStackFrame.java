package unnamed;

/** A frame of a suspended call chain, linked to the frame of its caller. */
public interface CoroutineStackFrame {
    /** The caller's frame, or null at the top. */
    CoroutineStackFrame getUpstream();
}
