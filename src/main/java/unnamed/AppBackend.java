package unnamed;

/**
 * The app's backend origin. The code names its backend under many hosts; they are one server, read
 * from here wherever a backend URL is built or opened. The system property {@code dranotix.backend}
 * (e.g. {@code http://127.0.0.1:8080}) points runs and tests at another server; it is read on each
 * call, so a test may set it after the app's classes are loaded.
 */
public final class AppBackend {
    /** The code's own host. */
    public static final String DEFAULT = "https://www.meetapp.example";

    private AppBackend() {
    }

    /** The backend origin, scheme and host (and port), with no trailing slash. */
    public static String url() {
        String url = System.getProperty("dranotix.backend");
        return url == null || url.isEmpty() ? DEFAULT : url;
    }
}
