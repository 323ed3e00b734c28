package unnamed;

/**
 * Holds three references fixed at construction. None of them is checked for null.
 */
public final class SessionConfigHolder {
    public final MediaSourceBase primary;
    public final SessionCallbacks secondary;
    public final LegacyStubOwner tertiary;

    public SessionConfigHolder(MediaSourceBase mediaSourceBase, SessionCallbacks sessionCallbacks, LegacyStubOwner legacyStubOwner) {
        this.primary = mediaSourceBase;
        this.secondary = sessionCallbacks;
        this.tertiary = legacyStubOwner;
    }
}
