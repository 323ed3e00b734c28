package unnamed;

/**
 * Small posted jobs of the call code, picked by kind: 1 = clear the ended call (the ended screen
 * has shown long enough), 3 = reopen the call socket after a drop.
 */
public final class TaskDispatcher2 implements Runnable {
    public final int kind;

    public TaskDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A new call may have started meanwhile; only a still-ended call is cleared.
                if (PhoneCall.state == CallState.ENDED) {
                    PhoneCall.reset();
                    PhoneCall.notifyListeners();
                }
                return;
            case 3:
                CallRegistry.openSession();
                return;
            default:
                throw new IllegalStateException("TaskDispatcher2 kind " + kind + " is not written yet");
        }
    }
}
