/*
 * Runnable that acts on an EncoderListener chosen by kind. Kind 0 only calls getClass on it, so a
 * null listener throws there. Any other kind calls reportPending.
 */
package unnamed;

public final class DelayedRunner implements Runnable {
    public final int kind;
    public final EncoderListener target;

    public DelayedRunner(EncoderListener errorReporter3, int kind) {
        this.kind = kind;
        this.target = errorReporter3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        EncoderListener errorReporter3 = this.target;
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
