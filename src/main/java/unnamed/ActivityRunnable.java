/*
 * Runs one of two actions on its owning EventSource, picked by the kind given at construction.
 */
package unnamed;

/**
 * Activity lifecycle runnable.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;

    public final EventSource owner;

    public ActivityRunnable(EventSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.kind;
        EventSource eventSource = this.owner;
        // Kind 0 runs the owner's pending work through the static EventSource.runPending; every
        // other kind invalidates the owner's options menu.
        switch (type) {
            case 0:
                EventSource.runPending(eventSource);
                break;
            default:
                eventSource.invalidateOptionsMenu();
                break;
        }
    }
}
