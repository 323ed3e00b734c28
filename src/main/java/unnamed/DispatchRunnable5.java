/*
 * When run, passes the session's handle, the target and the timeout captured at construction to
 * SourceConnector.dispatch on the session's playbackSource.
 */
package unnamed;

public final class DispatchRunnable5 implements ThrowingRunnable {
    public final AssetLoaderSession call;
    public final PlaybackTarget target;
    public final long timeoutMillis;

    public DispatchRunnable5(AssetLoaderSession call, PlaybackTarget target, long timeoutMillis) {
        this.call = call;
        this.target = target;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        AssetLoaderSession call = this.call;
        ((SourceConnector) call.playbackSource).dispatch((MediaHandle) call.handle, target, timeoutMillis);
    }
}
