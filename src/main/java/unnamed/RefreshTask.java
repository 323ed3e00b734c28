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
            default:
                if (!owner.pending) {
                    owner.flush();
                }
                break;
        }
    }

    public final Refresher owner;
    public RefreshTask(
            final Refresher owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
