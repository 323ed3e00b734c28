/*
 * Delivers a session config's id and options to a DRM event listener. Callback type 0 calls
 * onSuccess, and every other value calls onError with the same two arguments.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final int callbackType;
    public final SessionConfig source;
    public final DrmEventListener receiver;

    public DispatchRunnable3(SessionConfig config, DrmEventListener listener, int type) {
        this.callbackType = type;
        this.source = config;
        this.receiver = listener;
    }

    @Override
    public final void run() {
        switch (this.callbackType) {
            case 0:
                this.receiver.onSuccess(this.source.sessionId, this.source.sessionOptions);
                break;
            default:
                this.receiver.onError(this.source.sessionId, this.source.sessionOptions);
                break;
        }
    }
}
