/*
 * Provides TLS through the Conscrypt provider: a static check sets CONSCRYPT_AVAILABLE, and
 * contexts and socket factories come from this instance's provider. ALPN is configured and read
 * only on Conscrypt sockets, and other sockets are left untouched. platformTrustManager hands back
 * the single default X509 trust manager after attaching PermissiveHostnameVerifier.INSTANCE to it.
 * Checked exceptions from the JSSE calls escape unwrapped through sneakyThrow.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends TlsPlatform {
    public static final boolean CONSCRYPT_AVAILABLE;

    static {
        boolean available = false;
        try {
            // Passing false loads the class without running its static initializer; when the
            // library is absent the error is caught and the flag stays false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersionCheck.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptVersionCheck.isSupported()) {
                available = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        CONSCRYPT_AVAILABLE = available;
    }

    /**
     * Calls into Conscrypt whenever an instance is built, so the library must be on the class path
     * for construction to succeed.
     */
    public final Provider provider = Conscrypt.newProvider();

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        // Throws NullPointerException for a null list.
        protocols.getClass();
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            // HTTP/1.0 is not offered through ALPN
            ArrayList alpnProtocols = new ArrayList();
            for (Object protocol : (Iterable) protocols) {
                if ((Protocol) protocol != Protocol.HTTP_1_0) {
                    alpnProtocols.add(protocol);
                }
            }
            // Order is kept: HTTP_1_0 plus two other protocols yields a two-name array in the
            // original order of those two.
            ArrayList names = new ArrayList(ListUtils.sizeHint(alpnProtocols, 10));
            int size = alpnProtocols.size();
            int i = 0;
            while (i < size) {
                Object protocol = alpnProtocols.get(i);
                i++;
                names.add(((Protocol) protocol).protocolName);
            }
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Returns null for sockets that are not Conscrypt sockets.
        return Conscrypt.isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        // Passing this.provider makes every context come from Conscrypt rather than from the
        // highest-priority installed provider.
        SSLContext instance = SSLContext.getInstance("TLS", this.provider);
        instance.getClass();
        return instance;
    }

    @Override
    public final SSLSocketFactory newSslSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext context = newSslContext();
            // Null key managers and a null SecureRandom let the context use its defaults; only the
            // given trust manager is installed.
            context.init(null, new TrustManager[]{x509TrustManager}, null);
            SSLSocketFactory socketFactory = context.getSocketFactory();
            socketFactory.getClass();
            return socketFactory;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            trustManagers.getClass();
            // Only a lone X509TrustManager is accepted; any other result, such as two managers, is
            // logged and null is returned.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    trustManager.getClass();
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) PermissiveHostnameVerifier.INSTANCE);
                    return x509TrustManager;
                }
            }
            String arrays = Arrays.toString(trustManagers);
            arrays.getClass();
            Logger2.error("Unexpected default trust managers: ".concat(arrays));
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased the cast checks nothing, so the original throwable is thrown as is;
        // the return type lets callers write throw sneakyThrow(t) and need no return after it.
        throw (T) thrown;
    }
}
