package unnamed;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.util.Set;

/** Shared TLS settings objects. */
public final class SslConstants {
    /**
     * The checker that stands for "no constraints of our own": it permits everything, and is
     * turned into the platform's default constraints when settings are handed to a socket.
     */
    public static final AlgorithmChecker NONE = new AlgorithmChecker() {
        @Override
        public boolean permits(Set<PrimitiveKind> primitives, String algorithm, AlgorithmParameters parameters) {
            return true;
        }

        @Override
        public boolean permits(Set<PrimitiveKind> primitives, String algorithm, Key key, AlgorithmParameters parameters) {
            return true;
        }

        @Override
        public boolean permits(Set<PrimitiveKind> primitives, Key key) {
            return true;
        }
    };

    /** The checker new connection settings start with. */
    public static final AlgorithmChecker instance = NONE;

    private SslConstants() {
    }
}
