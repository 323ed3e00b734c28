package unnamed;

/**
 * The chat's media session holder: the session once it has been set up. In its analytics role it
 * is the hub the analytics parts hang off (the shared parts are in AnalyticsSettings; here the
 * release info, uploads and the measurement session).
 */
public class ChatActivity extends AnalyticsSettings {
    /** The session; null until it is set up. */
    public Session instance;

    public ReleaseInfo releaseInfo;
    public UploadScheduler uploader;
    public Session session;
    /** The host the screen tracker's delayed jobs run on. */
    public PlayerHost player;
}
