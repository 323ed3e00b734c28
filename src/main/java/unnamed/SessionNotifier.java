package unnamed;

/**
 * The service that shows a media session's notification (the app's LiveAudioService), as the
 * session's own tasks reach it (SessionTask 1).
 */
public interface SessionNotifier {
    /** Rebuilds the notification of session, in the foreground even while paused when asked. */
    void rebuildNotification(MediaSession2 session, boolean startInForegroundWhenPaused);
}
