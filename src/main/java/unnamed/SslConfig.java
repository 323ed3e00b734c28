package unnamed;

/**
 * TLS settings of one {@link KeyChooser} socket: the cipher suites, the protocol versions and the
 * ALPN protocol names offered.
 */
public final class SslConfig {
    public String[] cipherSuites;
    public String[] protocols;
    public String[] applicationProtocols = new String[0];
    public boolean needClientAuth;
    public boolean wantClientAuth;
    public String endpointIdentificationAlgorithm;
    public AlgorithmChecker algorithmConstraints;
    /** Server names (TypedValue or String entries) and SNI matchers; null when unset. */
    public java.util.List serverNames;
    public java.util.List sniMatchers;
    public boolean useCipherSuitesOrder;
    public boolean enableRetransmissions;
    public int maximumPacketSize;
    public String[] signatureSchemes;
    public String[] namedGroups;
    public String[] signatureSchemesCert;
    public String[] earlyKeyShares;

    public SslConfig(String[] cipherSuites, String[] protocols) {
        this.cipherSuites = cipherSuites == null ? null : cipherSuites.clone();
        this.protocols = protocols == null ? null : protocols.clone();
    }

    /** Sets the ALPN protocol names, in order of preference; a copy is kept. */
    public void setApplicationProtocols(String[] protocols) {
        this.applicationProtocols = protocols.clone();
    }

    public void setServerNames(java.util.List names) {
        this.serverNames = toList(names);
    }

    public void setSniMatchers(java.util.List matchers) {
        this.sniMatchers = toList(matchers);
    }

    /** Sets the signature schemes offered; a copy is kept, null stays null. */
    public void setSignatureSchemes(String[] schemes) {
        this.signatureSchemes = schemes == null ? null : schemes.clone();
    }

    /** Sets the key-exchange groups offered; a copy is kept, null stays null. */
    public void setNamedGroups(String[] groups) {
        this.namedGroups = groups == null ? null : groups.clone();
    }

    /** An unmodifiable copy of list; null stays null. */
    public static java.util.List toList(java.util.List list) {
        return list == null ? null : java.util.Collections.unmodifiableList(new java.util.ArrayList(list));
    }
}
