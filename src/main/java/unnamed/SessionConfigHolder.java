/*
 * Holds three final references, a media source, session callbacks and a legacy stub owner, so they
 * can be passed around together.
 */
package unnamed;

public final class SessionConfigHolder {
    public final MediaSourceBase primary;
    public final SourceCaller secondary;
    public final LegacyStubOwner tertiary;

    public SessionConfigHolder(MediaSourceBase mediaSourceBase, SourceCaller sessionCallbacks, LegacyStubOwner legacyStubOwner) {
        this.primary = mediaSourceBase;
        this.secondary = sessionCallbacks;
        this.tertiary = legacyStubOwner;
    }
}
