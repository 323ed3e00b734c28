package unnamed;

/**
 * The binder side of a media session that controllers talk to: it keeps the connected controllers
 * in {@link #manager}.
 */
public final class MediaSessionStub {
    public final ConnectedControllers manager;

    /** The session the controllers' requests run on. */
    public MediaSessionImpl session;

    public MediaSessionStub(ConnectedControllers manager) {
        this.manager = manager;
    }

    /** Answers request seq of controller with result. */
    public static void sendErrorResult(MediaSessionImpl session, ControllerInfo controller, int seq, ErrorCode result) {
        SessionBinder.sendSessionResult(controller, seq, result);
    }

    /** A task running the player consumer on the session's player and answering success. */
    public static Consumer wrap(Resolver3 playerTask) {
        return (session, controller, seq) -> {
            playerTask.accept(session.event);
            ErrorCode success = new ErrorCode(0);
            SessionBinder.sendSessionResult(controller, seq, success);
            return new ImmediateFuture(success);
        };
    }

    /**
     * Runs task for the controller behind caller when it may send the session command (command,
     * or else commandCode); otherwise answers permission denied (-4). Unknown callers are ignored.
     */
    public void dispatch(MediaControllerInterface caller, int seq, SessionCommandSpec command, int commandCode, Consumer task) {
        ControllerInfo controller = manager.getController(caller.asBinder());
        if (controller == null) {
            return;
        }
        boolean allowed = command != null ? manager.hasSessionCommand(controller, command) : manager.isAllowed(controller, commandCode);
        if (!allowed) {
            sendErrorResult(session, controller, seq, new ErrorCode(-4));
            return;
        }
        task.resolve(session, controller, seq);
    }

    /** Runs task when controller may send the player command; otherwise answers permission denied (-4). */
    public void sendCommand(ControllerInfo controller, int seq, int commandCode, Consumer task) {
        if (!manager.hasPlayerCommand(controller, commandCode)) {
            sendErrorResult(session, controller, seq, new ErrorCode(-4));
            return;
        }
        task.resolve(session, controller, seq);
    }

    /** The built-in play/pause action (player command 1): starts playing. */
    public void handleBuiltIn(ControllerInfo controller, int seq) {
        sendCommand(controller, seq, 1, wrap(player -> ((androidx.media3.common.Player) ((Event) player).target).play()));
    }
}
