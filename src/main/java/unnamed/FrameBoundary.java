package unnamed;

/**
 * A frame of a call chain that was resumed through a dispatcher: a walk up the chain for an
 * undispatched caller stops here.
 */
public interface FrameBoundary extends CoroutineStackFrame {
}
