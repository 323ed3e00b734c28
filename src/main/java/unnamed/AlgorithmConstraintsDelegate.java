/*
 * Adapts the java.security AlgorithmConstraints interface to an AlgorithmChecker. Each of the
 * three permits overloads converts the primitive set with AlgorithmSets.toProviderPrimitives,
 * passes it to the delegate together with the remaining arguments unchanged, and returns the
 * delegate's answer.
 */
package unnamed;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.util.Set;

public final class AlgorithmConstraintsDelegate implements AlgorithmConstraints {
    /**
     * Receives every check; this class adds no rules of its own and only converts the primitive
     * set.
     */
    public final AlgorithmChecker delegate;

    public AlgorithmConstraintsDelegate(AlgorithmChecker delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean permits(Set primitives, String algorithm, AlgorithmParameters parameters) {
        return this.delegate.permits(AlgorithmSets.toProviderPrimitives(primitives), algorithm, parameters);
    }

    @Override
    public final boolean permits(Set primitives, String algorithm, Key key, AlgorithmParameters parameters) {
        return this.delegate.permits(AlgorithmSets.toProviderPrimitives(primitives), algorithm, key, parameters);
    }

    @Override
    public final boolean permits(Set primitives, Key key) {
        return this.delegate.permits(AlgorithmSets.toProviderPrimitives(primitives), key);
    }
}
