/*
 * When run, hands an InterruptedException to the owning CaptureSession's sink as a FrameError
 * whose form depends on kind.
 */
package unnamed;

public final class ErrorDelivery implements Runnable {

    public final int kind;
    public final CaptureSession owner;
    public final InterruptedException cause;

    public ErrorDelivery(CaptureSession owner, InterruptedException cause, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cause = cause;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // kind 0 goes through FrameError.of with the time -9223372036854775807L; any other
            // kind uses the constructor that takes only the cause.
            case 0:
                owner.sink.onResult(FrameError.of(-9223372036854775807L, cause));
                break;
            default:
                owner.sink.onResult(new FrameError(cause));
                break;
        }
    }
}
