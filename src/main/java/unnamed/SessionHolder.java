package unnamed;

/** Holds the platform-side session (SessionCompat) a media session mirrors itself to. */
public class SessionHolder {
    public final SessionCompat sessionCompat;

    public SessionHolder(SessionCompat sessionCompat) {
        this.sessionCompat = sessionCompat;
    }
}
