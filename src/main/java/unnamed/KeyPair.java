package unnamed;

/**
 * One class in two roles: a pair of seek points (first, second), or (key role) a private key with
 * its certificate chain for a key type, as a key manager hands it out.
 */
public final class KeyPair {
    public final TimePosition first;
    public final TimePosition second;
    /** Key role: the key type (e.g. "RSA", "EC"), the private key and its chain, leaf first. */
    public final String keyType;
    public final java.security.PrivateKey privateKey;
    public final java.security.cert.X509Certificate[] certificateChain;

    public KeyPair(String keyType, java.security.PrivateKey privateKey, java.security.cert.X509Certificate[] certificateChain) {
        this.first = null;
        this.second = null;
        this.keyType = keyType;
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }

    /** Key role: the key and chain manager holds under alias, or null when it holds no complete pair. */
    public static KeyPair fromManager(javax.net.ssl.X509KeyManager manager, String keyType, String alias) {
        if (alias == null) {
            return null;
        }
        java.security.PrivateKey key = manager.getPrivateKey(alias);
        java.security.cert.X509Certificate[] chain = manager.getCertificateChain(alias);
        if (key == null || chain == null || chain.length == 0) {
            return null;
        }
        return new KeyPair(keyType, key, chain.clone());
    }

    /**
     * Key role: the key under alias when it suits keyType (its certificate's key algorithm) and
     * its certificate is valid now; null otherwise. params are the connection's TLS settings.
     */
    public static KeyPair select(javax.net.ssl.X509KeyManager manager, boolean forServer, String keyType, String alias, SslConfig params) {
        KeyPair pair = fromManager(manager, keyType, alias);
        if (pair == null) {
            return null;
        }
        java.security.cert.X509Certificate leaf = pair.certificateChain[0];
        String algorithm = keyType.split("_")[0];
        if (!algorithm.equalsIgnoreCase(leaf.getPublicKey().getAlgorithm())) {
            return null;
        }
        try {
            leaf.checkValidity();
        } catch (java.security.cert.CertificateException e) {
            return null;
        }
        return pair;
    }

    public KeyPair(TimePosition first, TimePosition second) {
        this.first = first;
        this.second = second;
        this.keyType = null;
        this.privateKey = null;
        this.certificateChain = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || KeyPair.class != o.getClass()) {
            return false;
        }
        KeyPair wotwoTuple = (KeyPair) o;
        return java.util.Objects.equals(this.first, wotwoTuple.first) && java.util.Objects.equals(this.second, wotwoTuple.second)
                && java.util.Objects.equals(this.keyType, wotwoTuple.keyType)
                && java.util.Objects.equals(this.privateKey, wotwoTuple.privateKey)
                && java.util.Arrays.equals(this.certificateChain, wotwoTuple.certificateChain);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.second) + (java.util.Objects.hashCode(this.first) * 31)
                + java.util.Objects.hashCode(this.keyType) + java.util.Objects.hashCode(this.privateKey)
                + java.util.Arrays.hashCode(this.certificateChain);
    }

    @Override
    public final String toString() {
        StringBuilder sta = new StringBuilder("[");
        sta.append(this.first);
        TimePosition h = this.first;
        TimePosition sto = this.second;
        sta.append(java.util.Objects.equals(h, sto) ? "" : ", " + sto);
        sta.append("]");
        return sta.toString();
    }
}
