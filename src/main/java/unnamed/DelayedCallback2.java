package unnamed;

/**
 * A runnable that hands a completed Task's outcome to a listener on the listener's executor.
 * Kind 1: tells an ActivityLifecycleHook (owner) the token of the activity being relaunched.
 * Kind 19: the forwarder's target is a SupplierCallback and gets the failure; kind 26: its target
 * is a TaskSuccessListener and gets the result.
 */
public final class DelayedCallback2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final boolean flag;

    public DelayedCallback2(Object owner, Object source, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.flag = flag;
    }

    /** Kind 1: owner is an ActivityLifecycleHook, source the token of the activity being relaunched. */
    public DelayedCallback2(int kind, Object owner, Object source) {
        this(owner, source, false, kind);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 19: {
                ExecutorCallbackForwarder forwarder = (ExecutorCallbackForwarder) this.owner;
                Task task = (Task) this.source;
                synchronized (forwarder.lock) {
                    ((SupplierCallback) forwarder.target).onFailure(task.exception);
                }
                return;
            }
            case 26: {
                ExecutorCallbackForwarder forwarder = (ExecutorCallbackForwarder) this.owner;
                Task task = (Task) this.source;
                synchronized (forwarder.lock) {
                    ((TaskSuccessListener) forwarder.target).accept2(task.result);
                }
                return;
            }
            case 1:
                ((ActivityLifecycleHook) this.owner).currentlyRecreatingToken = this.source;
                return;
            default:
                throw new UnsupportedOperationException("DelayedCallback2 kind " + this.kind);
        }
    }
}
