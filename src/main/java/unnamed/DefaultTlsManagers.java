/*
 * Loads the default TLS key and trust managers once, when the class loads, and exposes them
 * together with any load error. Trust managers come from a TrustManagerFactory using the platform
 * default algorithm over TlsDefaults.localTrustStore(). Key managers load only if that step
 * worked. On any failure both arrays are null and initError holds a KeyManagementException with
 * the first error's message.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class DefaultTlsManagers {

    public static final Exception initError;
    public static final KeyManager[] defaultKeyManagers;
    public static final TrustManager[] defaultTrustManagers;

    static {
        KeyManager[] keyManagers = null;
        TrustManager[] trustManagers;
        Exception e;
        try {
            Logger logger = TlsDefaults.logger;
            KeyStore localTrustStore = TlsDefaults.localTrustStore();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(localTrustStore);
            trustManagers = trustManagerFactory.getTrustManagers();
            e = null;
        } catch (Exception caught) {
            e = caught;
            TlsDefaults.logger.log(Level.WARNING, "Failed to load default trust managers", e);
            trustManagers = null;
        }
        KeyManager[] loadedKeyManagers;
        // Skipped after a trust failure, so only the first error is kept and reported.
        if (e == null) {
            try {
                loadedKeyManagers = TlsDefaults.defaultKeyManagers();
            } catch (Exception caught) {
                e = caught;
                TlsDefaults.logger.log(Level.WARNING, "Failed to load default key managers", e);
                loadedKeyManagers = null;
            }
        } else {
            loadedKeyManagers = null;
        }
        if (e != null) {
            Logger logger = TlsDefaults.logger;
            // Only the message is carried over, not the original exception as a cause.
            e = new KeyManagementException(e.getMessage());
            // Discards trust managers that did load, so the two arrays are either both set or both
            // null.
            trustManagers = null;
        } else {
            keyManagers = loadedKeyManagers;
        }
        initError = e;
        defaultKeyManagers = keyManagers;
        defaultTrustManagers = trustManagers;
    }
}
