package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.logging.Logger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/** The device's default TLS material: its CA store and key managers, and the log TLS setup writes to. */
public final class TlsDefaults {
    public static final Logger logger = Logger.getLogger(TlsDefaults.class.getName());

    private TlsDefaults() {
    }

    /** The device's CA store ("AndroidCAStore"), or null for the platform default where there is none. */
    public static KeyStore localTrustStore() throws Exception {
        KeyStore store;
        try {
            store = KeyStore.getInstance("AndroidCAStore");
        } catch (KeyStoreException e) {
            return null;
        }
        store.load(null, null);
        return store;
    }

    /** The key managers of the default algorithm, holding no client keys. */
    public static KeyManager[] defaultKeyManagers() throws Exception {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(null, null);
        return factory.getKeyManagers();
    }
}
