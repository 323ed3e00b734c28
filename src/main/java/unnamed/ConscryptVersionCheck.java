package unnamed;

import org.conscrypt.Conscrypt;

/** Whether the Conscrypt on the class path is recent enough (2.1.0 or later) to be the TLS platform. */
public final class ConscryptVersionCheck {
    private ConscryptVersionCheck() {
    }

    public static boolean isSupported() {
        Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) {
            return version.major() > 2;
        }
        return version.minor() >= 1;
    }
}
