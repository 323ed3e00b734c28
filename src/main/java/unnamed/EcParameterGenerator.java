/*
 * Resolves a named EC curve into explicit ECParameterSpec values, using the provider factory and
 * random source held by the binding. It tries AlgorithmParameters first and, if that yields
 * nothing, reads the values from a freshly generated key.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

public abstract class EcParameterGenerator {
    public static ECParameterSpec ecGenParameters(BottomNavBinding bottomNavBinding, ECGenParameterSpec eCGenParameterSpec) {
        CryptoFactory cryptoFactory = (CryptoFactory) bottomNavBinding.cryptoFactory;
        try {
            KeyPairGenerator createKeyPairGenerator = cryptoFactory.createKeyPairGenerator("EC");
            // Initializing first means an unsupported curve fails here, and the method returns
            // null before any lookup.
            createKeyPairGenerator.initialize(eCGenParameterSpec, (SecureRandom) bottomNavBinding.random);
            try {
                AlgorithmParameters engine = cryptoFactory.createAlgorithmParameters("EC");
                engine.init(eCGenParameterSpec);
                ECParameterSpec eCParameterSpec = engine.getParameterSpec(ECParameterSpec.class);
                if (eCParameterSpec != null) {
                    return eCParameterSpec;
                }
            } catch (AssertionError | Exception e) {
                // Falls back to reading the parameters from a generated key.
            }
            // Reached when AlgorithmParameters throws or returns null; this costs a full key pair
            // generation.
            return ((ECKey) createKeyPairGenerator.generateKeyPair().getPrivate()).getParams();
        } catch (AssertionError | Exception e) {
            return null;
        }
    }
}
