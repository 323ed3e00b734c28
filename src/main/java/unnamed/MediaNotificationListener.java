/*
 * Keeps one media session's notification in step with its controller and player by asking the
 * session service to redraw it on connection, command, state and selected player-event changes. It
 * also answers the notification-dismissed custom command by marking the session's notification
 * state as pending, and rejects every other custom command.
 */
package unnamed;

public final class MediaNotificationListener implements ControllerListener, PlayerEventListener {

    public final MediaNotificationManager manager;

    public final MediaNotificationManager.SessionService service;

    public final MediaSession2 session;

    public MediaNotificationListener(MediaNotificationManager sessionHolder, MediaNotificationManager.SessionService mediaSessionService, MediaSession2 mediaSession) {
        this.manager = sessionHolder;
        this.service = mediaSessionService;
        this.session = mediaSession;
    }

    @Override
    public final void onDisconnected() {
        MediaNotificationManager.SessionService mediaSessionService = this.service;
        MediaSession2 mediaSession = this.session;
        // The session is removed only if still registered, then the notification is updated once
        // more.
        if (mediaSessionService.isSessionAdded(mediaSession)) {
            mediaSessionService.removeSession(mediaSession);
        }
        mediaSessionService.onUpdateNotification(mediaSession, false);
    }

    @Override
    public final void onEvents(EventsWrapper playerEventsWrapper) {
        int[] iArr = {4, 5, 14, 0};
        // Redraws only when the batch holds at least one of these event codes, so other player
        // events leave the notification as it is.
        if (playerEventsWrapper.events.containsAny(iArr)) {
            this.service.onUpdateNotification(this.session, false);
        }
    }

    @Override
    public final void onCommandsChanged() {
        this.service.onUpdateNotification(this.session, false);
    }

    @Override
    public final void onStateChanged() {
        this.service.onUpdateNotification(this.session, false);
    }

    @Override
    public final ImmediateFuture onCustomCommand(CustomCommandDescriptor customCommandDescriptor) {
        int i;
        if (customCommandDescriptor.action.equals("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY")) {
            // No state entry for this session means the dismissal is accepted without marking
            // anything.
            SessionNotificationState p = this.manager.states.get(this.session);
            if (p != null) {
                p.hasPending = true;
            }
            i = 0;
        } else {
            // Any other custom command is answered with code -6 rather than 0.
            i = -6;
        }
        // The result is already complete when returned.
        return new ImmediateFuture(new ErrorCode(i));
    }
}
