package unnamed;

/**
 * A media controller's link to its session: the sender that returns the result code of each
 * session operation, and the token that identifies the controller to the session.
 */
public class MediaListAdapter {
    /** Null until the controller is connected. */
    public ResultSender resultSender;
    public Object token;
    /** The id the session knows this controller by, sent with each of its commands. */
    public int id;
    /** Set once the controller was released; it tells no one of its connection after that. */
    public boolean released;
    /** List role: ids of rows still loading, the rows by id, the load throttle and the main handler. */
    public final java.util.Set<Integer> pendingIds = new java.util.HashSet<>();
    public final android.util.SparseArray<Object> rows = new android.util.SparseArray<>();
    public ThrottleState throttle;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    // Connection role: the controller's state as the session last sent it.
    public ControllerHost host;
    public android.content.Context context;
    /** The token the controller connects to, and the one built once the session accepted. */
    public SessionToken sessionToken;
    public SessionToken connectedToken;
    public android.os.IInterface sessionBinder;
    public android.os.IBinder.DeathRecipient deathRecipient;
    public android.app.PendingIntent sessionActivity;
    public android.media.session.MediaController platformController;
    public CommandSet sessionCommands = CommandSet.EMPTY;
    public CommandSet playerCommands = CommandSet.EMPTY;
    public CommandSet playerCommandsFromPlayer = CommandSet.EMPTY;
    public CommandSet intersectedCommands = CommandSet.EMPTY;
    public java.util.List customLayout = ColumnBatch.EMPTY;
    public java.util.List buttonPreferences = ColumnBatch.EMPTY;
    public ColumnBatch resolvedLayout = ColumnBatch.EMPTY;
    public ColumnBatch resolvedPreferences = ColumnBatch.EMPTY;
    public PlayerState playerState;
    public android.os.Bundle sessionExtras = android.os.Bundle.EMPTY;
    /** Results still awaited from the session, by sequence number. */
    public final java.util.Map pendingResults = new java.util.HashMap();
    /** The connection to the session's service while it is bound; null once unbound. */
    public android.content.ServiceConnection serviceConnection;
    /** A task waiting for the controller to run it; {@link #runTask} takes it off. */
    public ResultCallback9 pendingTask;

    // Session role: the session this adapter reaches in the same process, and its listeners.
    public SessionImpl session;
    public final ListenerList listeners = new ListenerList();

    /** List role: the rows with ids from first up to (not including) second changed; they are dropped and load again. */
    public void notifyRange(int first, int second) {
        for (int id = first; id < second; id++) {
            rows.remove(id);
            pendingIds.add(id);
        }
    }

    /** Runs the task with the extra (ExtraKeys.NONE for none), taking it off first when it is the pending one. */
    public void runTask(ResultCallback9 task, Object extra) {
        if (pendingTask == task) {
            pendingTask = null;
        }
        task.invoke(extra);
    }

    /** Ready once a session is attached and not released. */
    public boolean isReady() {
        return session != null && !session.released;
    }

    /** Connected once the session accepted and its binder is known. */
    public boolean isConnected() {
        return connectedToken != null && sessionBinder != null;
    }

    /** The player commands both the session and the player allow. */
    public static CommandSet intersect(CommandSet fromSession, CommandSet fromPlayer) {
        android.util.SparseBooleanArray both = new android.util.SparseBooleanArray();
        android.util.SparseBooleanArray keys = fromSession.flags.keys;
        for (int i = 0; i < keys.size(); i++) {
            int code = keys.keyAt(i);
            if (keys.valueAt(i) && fromPlayer.contains(code)) {
                both.append(code, true);
            }
        }
        return new CommandSet(new SparseBoolSet(both));
    }

    /**
     * The buttons the controller shows: the button preferences when the session set any, else its
     * custom layout, keeping the buttons whose command is available.
     */
    public static ColumnBatch resolveLayout(java.util.List customLayout, java.util.List buttonPreferences,
            CommandSet sessionCommands, CommandSet playerCommands, CommandSet intersectedCommands) {
        java.util.List source = buttonPreferences.isEmpty() ? customLayout : buttonPreferences;
        java.util.ArrayList kept = new java.util.ArrayList();
        for (Object button : source) {
            if (((CommandButton) button).isAvailable(sessionCommands, intersectedCommands)) {
                kept.add(button);
            }
        }
        return ImmutableList2.copyOfArray(kept.toArray());
    }

    /**
     * The resolved buttons that are preferences of the session (all of them when it set none),
     * with their player commands allowed by the session's own player commands.
     */
    public static ColumnBatch resolvePreferences(java.util.List resolvedLayout, java.util.List buttonPreferences,
            CommandSet intersectedCommands, CommandSet sessionCommands, CommandSet playerCommands) {
        java.util.ArrayList kept = new java.util.ArrayList();
        for (Object button : resolvedLayout) {
            if ((buttonPreferences.isEmpty() || buttonPreferences.contains(button))
                    && ((CommandButton) button).isAvailable(sessionCommands, playerCommands)) {
                kept.add(button);
            }
        }
        return ImmutableList2.copyOfArray(kept.toArray());
    }
}
