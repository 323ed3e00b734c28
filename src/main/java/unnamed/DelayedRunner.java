package unnamed;

public final class DelayedRunner implements Runnable {
    public final int kind;
    public final ErrorReporter3 target;

    public DelayedRunner(ErrorReporter3 errorReporter3, int kind) {
        this.kind = kind;
        this.target = errorReporter3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ErrorReporter3 errorReporter3 = this.target;
        // Kind 0 only null-checks the target; any other kind reports its pending errors.
        switch (kind) {
            case 0:
                errorReporter3.getClass();
                return;
            default:
                errorReporter3.reportPending();
                return;
        }
    }
}
