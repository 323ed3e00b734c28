package unnamed;

/**
 * A TLS session as its cache holds it: where it was made to (peer name, host, port), when it was
 * created and what it was negotiated with. It stays valid until its cache's timeout has passed
 * since creation (timeout 0 = no limit); subclasses answer the rest from their session.
 */
public abstract class AbstractSessionEntry {
    public final SessionCache cache;
    public final String peerName;
    public final String host;
    public final int port;
    public final long timeoutMs;
    public final long creationTime = System.currentTimeMillis();
    public final SecurityParameters securityParameters;
    public final TimelineRefresher refresher;

    public AbstractSessionEntry(SessionCache cache, String peerName, String host, int port, long timeoutMs, SecurityParameters securityParameters, TimelineRefresher refresher) {
        this.cache = cache;
        this.peerName = peerName;
        this.host = host;
        this.port = port;
        this.timeoutMs = timeoutMs;
        this.securityParameters = securityParameters;
        this.refresher = refresher;
    }

    public abstract long getLastAccessedTime();

    public abstract int getVersion();

    public abstract byte[] getSessionId();

    public boolean isValid() {
        return this.cache != null && (this.timeoutMs <= 0L || System.currentTimeMillis() - this.creationTime < this.timeoutMs);
    }

    public abstract CertificateList getServerCertificates();

    public abstract CertificateList getClientCertificates();

    public abstract CipherSuite getCipherSpec();

    public abstract void invalidate();
}
