/*
 * A session-cache entry that wraps a SessionState2 and its SessionParams and answers version, id,
 * certificates and cipher suite from them. The first constructor takes its data from a
 * SessionBuilder and moves the builder's shared lastAccessed value forward. The second constructor
 * fills only the provider, media item and controller fields, leaving session and parameters null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionEntry extends AbstractSessionEntry {
    public final SessionState2 session;
    public final SessionParams parameters; // cached from session.getParameters()
    public final long lastAccessedTime;

    public SessionEntry(SessionCache cache, String str, int port, SecurityParameters securityParameters, TimelineRefresher timelineRefresher, SessionBuilder builder) {
        super(cache, builder.peerName, str, port, builder.timeoutMs, securityParameters, timelineRefresher);

        session = (SessionState2) builder.session;
        parameters = session.getParameters();

        // Raise the shared last-accessed time to now if it is older
        long newLastAccessed = System.currentTimeMillis();
        AtomicLong la = builder.lastAccessed;
        long oldLastAccessed;
        // This compare-and-set loop only ever raises the shared value. With 1,000 stored and a
        // current time of 1,500 it stores 1,500, while a 2,000 stored by another thread is left
        // alone. It retries only when another thread changes the value between get and
        // compareAndSet.
        do {
            oldLastAccessed = la.get();
        } while (newLastAccessed > oldLastAccessed && !la.compareAndSet(oldLastAccessed, newLastAccessed));
        // This entry keeps its own creation time even when the shared value is newer.
        lastAccessedTime = newLastAccessed;
    }

    /**
     * Per-item role (SessionFactory): the entry made for one media item, with the provider it was
     * made from and the controller of its own that it gets.
     */
    public SessionConfig provider;
    public MediaEntry mediaItem;
    public ControllerHandle controller;

    /**
     * Passes null, 0 and 0L values to the base constructor; this entry's last-accessed time is its
     * creation time.
     */
    public SessionEntry(SessionConfig provider, MediaEntry mediaItem, ControllerHandle controller) {
        super(null, null, null, 0, 0L, null, null);
        this.session = null;
        this.parameters = null;
        this.lastAccessedTime = System.currentTimeMillis();
        this.provider = provider;
        this.mediaItem = mediaItem;
        this.controller = controller;
    }

    @Override
    public final long getLastAccessedTime() {
        return lastAccessedTime;
    }

    @Override
    public final int getVersion() {
        return parameters.version;
    }

    @Override
    public final byte[] getSessionId() {
        return session.id();
    }

    @Override
    public final boolean isValid() {
        // The entry is valid only if the base checks pass and the session reports itself usable;
        // the session is asked only after the base check passes.
        return super.isValid() && session.isUsable();
    }

    @Override
    public final CertificateList getServerCertificates() {
        return parameters.serverCertificates;
    }

    @Override
    public final CertificateList getClientCertificates() {
        return parameters.clientCertificates;
    }

    @Override
    public final CipherSuite getCipherSpec() {
        return parameters.cipherSuite;
    }

    @Override
    public final void invalidate() {
        // Synchronizes on the session object, so this write is ordered with any other code that
        // holds the same session's monitor.
        synchronized (session) {
            session.valid = false;
        }
    }
}
