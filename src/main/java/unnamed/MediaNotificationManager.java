package unnamed;

/**
 * Keeps the notification of a media session service: the notification provider's state, the
 * intents its buttons send, and the executor that posts finished notifications.
 */
public class MediaNotificationManager {
    /** The notification provider (MessengerIpcClient kind 6: context, manager, pending artwork). */
    public final MessengerIpcClient state;
    /** Makes the intents of the notification's buttons. */
    public final SimplePool intents;
    /** Runs on the main thread. */
    public final HandlerThreadExecutor runner;
    /** Runs work on the main thread (the runner). */
    public final java.util.concurrent.Executor mainExecutor;
    /**
     * The service whose sessions get notifications: it drops a session that failed to connect, and
     * updates a session's notification when its controller reports a change.
     */
    public interface SessionService {
        void removeSession(MediaSession2 session);

        boolean isSessionAdded(MediaSession2 session);

        void onUpdateNotification(MediaSession2 session, boolean startInForeground);
    }

    /** Each session's notification state (a SessionNotificationState), by session. */
    public final java.util.Map<MediaSession2, SessionNotificationState> states = new java.util.HashMap<>();

    public SessionService service;

    public MediaNotificationManager(MessengerIpcClient state, SimplePool intents, HandlerThreadExecutor runner) {
        this.state = state;
        this.intents = intents;
        this.runner = runner;
        this.mainExecutor = runner;
    }

    /** The id the media notification is posted under. */
    public static final int NOTIFICATION_ID = 1001;

    /**
     * Posts the session's finished notification (a TypedDelegate of kind 4): with the service in
     * the foreground when startInForeground, else through the NotificationManager.
     */
    public void handle(SessionEntry session, TypedDelegate notification, boolean startInForeground) {
        android.app.Notification built = (android.app.Notification) notification.target;
        if (startInForeground && this.intents.service instanceof android.app.Service) {
            ((android.app.Service) this.intents.service).startForeground(NOTIFICATION_ID, built);
            return;
        }
        ((android.app.NotificationManager) this.state.secondary).notify(NOTIFICATION_ID, built);
    }

    /** Whether session gets a notification: its player has an item and has not ended. */
    public boolean shouldNotify(MediaSession2 session) {
        PlayerControl player = session.getPlayer();
        return player != null && player.getCurrentMediaItem() != null && !player.isEnded();
    }

    /** Builds session's notification again (on the runner) and posts it. */
    public void updateNotification(MediaSession2 session, boolean startInForeground) {
        NotificationCallback ignored = notification -> { };
        this.runner.execute(new TaskRunnable3(0, this, session, ImmutableList2.copyOf(new java.util.ArrayList()), ignored, startInForeground));
    }

    /** How many notifications were asked for; a finished one is posted only if it is the latest. */
    public int generation;
    /** The session whose notification was posted last. */
    public MediaSession2 session;
    public boolean foreground;

    /** Whether the service should run in the foreground: its player plays, or it is asked to. */
    public boolean buildState(boolean startInForegroundWhenPaused) {
        return startInForegroundWhenPaused || (session != null && session.getPlayer().isPlaying());
    }

    /** Posts the notification for session; foreground says whether the service runs in the foreground. */
    public void applyState(MediaSession2 session, BindingRef notification, boolean foreground) {
        this.session = session;
        this.foreground = foreground;
        android.app.NotificationManager manager = session.getPlayer().getContext().getSystemService(android.app.NotificationManager.class);
        if (manager != null) {
            manager.notify(notification.notificationId, notification.notification);
        }
    }
}
