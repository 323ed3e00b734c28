/*
 * Pairs an owner with a flag so its release work runs only when gate.trySet succeeds; otherwise
 * release returns false and does nothing. Mode 0 holds a Releasable and releases it. Mode 1 holds
 * a SharedResource and drops one reference under its lock, launching a coroutine block when the
 * count reaches zero and the resource is not closed. isReady reports the flag in both modes.
 */
package unnamed;

public final class StateGate {
    public final int mode;
    public final Object owner;
    public final AtomicFlag gate;

    public StateGate(Releasable releasable) {
        mode = 0;
        // A null releasable throws NullPointerException here.
        releasable.getClass();
        this.owner = releasable;
        this.gate = Units.newFlag(false);
    }

    public final boolean isReady() {
        switch (this.mode) {
            case 0:
                return this.gate.get();
            default:
                return this.gate.get();
        }
    }

    public StateGate(SharedResource outputWriter) {
        mode = 1;
        this.owner = outputWriter;
        this.gate = Units.newFlag(false);
    }

    public final boolean release() {
        Object obj = this.owner;
        int i = this.mode;
        AtomicFlag gate = this.gate;
        switch (i) {
            case 0:
                if (!gate.trySet()) {
                    return false;
                }
                Releasable.releaseSafely((Releasable) obj);
                return true;
            default:
                if (!gate.trySet()) {
                    return false;
                }
                SharedResource resource = (SharedResource) obj;
                // The decrement and the zero check happen under the resource lock, so concurrent
                // releasers act on one consistent count.
                synchronized (resource.lock) {
                    if (--resource.refCount == 0 && !resource.closed) {
                        resource.job = AsyncRunner2.launch((CoroutineScope) resource.scope, null, null, new CoroutineBlock(resource, null, 23), 3);
                    }
                }
                return true;
        }
    }
}
