package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Checks a library answer once it is done (kind 0, get item): a success must carry an item. */
public final class SuccessHandler implements Runnable {
    public final MediaSessionImpl session;
    public final ListenableFuture future;
    public final ControllerInfo controller;
    public final int kind;

    public SuccessHandler(MediaSessionImpl session, ListenableFuture future, ControllerInfo controller, int kind) {
        this.session = session;
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object answer = MediaSessionImpl.getDoneOrNull(future);
        if (answer instanceof MessageEnvelope) {
            MessageEnvelope envelope = (MessageEnvelope) answer;
            if (envelope.code == 0 && envelope.payload == null) {
                LogUtil.warn("MediaSessionImpl", "onGetItem(): successful result without an item, for " + controller);
            }
        }
    }
}
