package unnamed;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.util.Set;

/**
 * Decides which algorithms and keys a TLS connection may use; primitives are the uses asked
 * about (signature, key agreement, ...).
 */
public interface AlgorithmChecker {
    boolean permits(Set<PrimitiveKind> primitives, String algorithm, AlgorithmParameters parameters);

    boolean permits(Set<PrimitiveKind> primitives, String algorithm, Key key, AlgorithmParameters parameters);

    boolean permits(Set<PrimitiveKind> primitives, Key key);
}
