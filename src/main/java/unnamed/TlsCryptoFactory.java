package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

/** Creates the JCA backed crypto object used for TLS. */
public final class TlsCryptoFactory {

    public CryptoFactory jcaProvider;

    public TlsParameters params;

    public TlsCryptoFactory() {
        this.jcaProvider = new CryptoProviderFactory();
        this.params = null;
    }

    /** Returns the crypto object, or null when it cannot be created. */
    public final BottomNavBinding createCrypto(SecureRandom secureRandom)
    {
        try {
            CryptoFactory jca = this.jcaProvider;

            // Setup SecureRandom

            if (secureRandom == null) {

                String type = "DEFAULT";

                // The default factory takes the random source from the platform default. Any other
                // factory gets it from the provider that supplies SHA-512.
                if (jca instanceof CryptoProviderFactory) {
                    secureRandom = SecureRandom.getInstance(type);
                } else {
                    // Take the random source from the provider that supplies SHA-512
                    Provider provider = jca.createDigest("SHA-512").getProvider();
                    // This asks for the same "DEFAULT" algorithm name, but only from that one
                    // provider.
                    secureRandom = SecureRandom.getInstance(type, provider);
                }
            }

            // The wrapper and the raw source are both handed on, so the created object holds both.
            HashSecureRandom jcaSecureRandom = new HashSecureRandom(jca, secureRandom);
            return new BottomNavBinding(jca, params, secureRandom, jcaSecureRandom);

        } catch (GeneralSecurityException e) {
            CallbackAdapter3.throwIllegalStateCaused("unable to create JcaTlsCrypto: ", e.getMessage(), e);
            return null;
        }
    }
}
