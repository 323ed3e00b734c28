/*
 * Shared no-op handle: disposing does nothing, childCancelled always returns false, and there is
 * no parent Job.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    public final void dispose() {
    }

    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public final Job getParent() {
        return null;
    }

    public final String toString() {
        return "NonDisposableHandle";
    }
}
