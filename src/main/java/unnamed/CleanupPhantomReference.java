/*
 * Phantom reference to a CleanableResource, registered on a queue and carrying a set and a
 * TimeoutTask for whoever polls that queue.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomReference extends PhantomReference {
    public final Set refs;
    public final TimeoutTask cleanup;

    public CleanupPhantomReference(CleanableResource referent, ReferenceQueue queue, Set refs, TimeoutTask cleanup) {
        super(referent, queue);
        this.refs = refs;
        this.cleanup = cleanup;
    }
}
