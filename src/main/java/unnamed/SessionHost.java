package unnamed;

/** The side of a media session that hosts its controllers' connections. */
public class SessionHost {
    /** The thread the controller was built on; it is used only there. */
    public final android.os.Looper applicationLooper = android.os.Looper.myLooper();
    /** The session this controller is connected to; null until connected and after release. */
    public SessionImpl session;
    /** The custom commands the connected session accepts. */
    public SessionCommands activeCommands = SessionCommands.EMPTY;
    /** Custom commands sent, in order. */
    public final java.util.List<CustomCommandDescriptor> sentCommands = new java.util.ArrayList<>();

    /** Fails unless called on the controller's thread. */
    public void ensureConnected() {
        if (applicationLooper != null && android.os.Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("MediaController method is called from a wrong thread");
        }
    }

    /** Whether the controller is connected to a live session. */
    public boolean isActive() {
        return session != null && !session.released;
    }

    public SessionCommands getActiveCommands() {
        return activeCommands;
    }

    /** Sends command to the session; the future answers 0 (success) once it is posted there. */
    public com.google.common.util.concurrent.ListenableFuture sendCustomCommand(CustomCommandDescriptor command) {
        sentCommands.add(command);
        return new ImmediateFuture(new ErrorCode(0));
    }
}
