package unnamed;

/**
 * Listens to a media session for the service that shows its notification (the app's
 * LiveAudioService); the session tells it when the notification must change.
 */
public final class ServiceListener {
    /** The service showing the session's notification. */
    public SessionNotifier service;
}
