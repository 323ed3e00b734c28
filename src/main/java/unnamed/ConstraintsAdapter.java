/*
 * Lets code that checks algorithms with its own PrimitiveKind sets ask the platform's
 * AlgorithmConstraints. Each permits call turns the kinds into CryptoPrimitive values, hands the
 * question on, and passes the platform's answer back unchanged.
 */
package unnamed;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.Key;
import java.util.EnumSet;
import java.util.Set;

/** The platform's AlgorithmConstraints seen as an AlgorithmChecker; kinds are matched by name. */
public final class ConstraintsAdapter implements AlgorithmChecker {
    public final AlgorithmConstraints constraints;

    public ConstraintsAdapter(AlgorithmConstraints constraints) {
        this.constraints = constraints;
    }

    /**
     * Kinds are matched by enum constant name, so a PrimitiveKind with no CryptoPrimitive of the
     * same name is left out. An empty input gives an empty set.
     */
    private static Set<CryptoPrimitive> toPlatform(Set<PrimitiveKind> primitives) {
        Set<CryptoPrimitive> result = EnumSet.noneOf(CryptoPrimitive.class);
        for (PrimitiveKind kind : primitives) {
            for (CryptoPrimitive p : CryptoPrimitive.values()) {
                if (p.name().equals(kind.name())) {
                    result.add(p);
                }
            }
        }
        return result;
    }

    @Override
    public boolean permits(Set<PrimitiveKind> primitives, String algorithm, AlgorithmParameters parameters) {
        // The key-less form, which checks only the algorithm name and its parameters.
        return constraints.permits(toPlatform(primitives), algorithm, parameters);
    }

    @Override
    public boolean permits(Set<PrimitiveKind> primitives, String algorithm, Key key, AlgorithmParameters parameters) {
        return constraints.permits(toPlatform(primitives), algorithm, key, parameters);
    }

    @Override
    public boolean permits(Set<PrimitiveKind> primitives, Key key) {
        return constraints.permits(toPlatform(primitives), key);
    }
}
