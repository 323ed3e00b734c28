package unnamed;

/** A session's binder side: the controllers connected through it. */
public final class SessionBinder {
    public final ConnectedControllers controllers;

    public SessionBinder(ConnectedControllers controllers) {
        this.controllers = controllers;
    }

    /** Sends the result of request seq to the controller; a controller gone away is only logged. */
    public static void sendSessionResult(ControllerInfo controller, int seq, ErrorCode result) {
        BinderCallback callback = controller.callback;
        if (callback == null) {
            return;
        }
        try {
            callback.sendResult(seq, result);
        } catch (android.os.RemoteException e) {
            LogUtil.warn("MediaSessionStub", "Failed to send result to controller " + controller, e);
        }
    }
}
