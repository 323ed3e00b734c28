package unnamed;

import java.util.Set;

/**
 * One TLS cipher suite: its wire id and the algorithm names it is made of, for TLS constraints
 * (strictSuites) and for certificate constraints, which also name the parts of the key exchange
 * (compatibleSuites).
 */
public final class CipherSuiteInfo {
    public final String name;
    public final int id;
    public final Set strictSuites;
    public final Set compatibleSuites;

    public CipherSuiteInfo(String name, int id, Set strictSuites, Set compatibleSuites) {
        this.name = name;
        this.id = id;
        this.strictSuites = strictSuites;
        this.compatibleSuites = compatibleSuites;
    }
}
