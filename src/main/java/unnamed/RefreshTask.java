package unnamed;

public final class RefreshTask implements Runnable {
    public final int kind;
    @Override
    public void run() {
        int kind = this.kind;
        Refresher owner = this.owner;
        switch (kind) {
            case 0:
                MainThread.executor().execute(new RefreshTask(owner, 1));
                break;
            case 11:
                // Lifecycle role: the live controller's handle; it has no work of its own.
                break;
            default:
                if (!owner.pending) {
                    owner.flush();
                }
                break;
        }
    }

    public final Refresher owner;
    /** Kind 11: the live stream controller this handle belongs to. */
    public final Object target;

    public RefreshTask(int kind, Object controller) {
        this.kind = kind;
        this.owner = null;
        this.target = controller;
    }

    public RefreshTask(
            final Refresher owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = null;
    }
}
