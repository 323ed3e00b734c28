package unnamed;

/**
 * What the analytics hub does when a session times out: the expired session's id is dropped, so
 * no event is recorded under it until the next session starts.
 */
public final class ExpiredSessionHandler {
    public final AnalyticsSettings hub;

    public ExpiredSessionHandler(AnalyticsSettings hub) {
        this.hub = hub;
    }

    public void handleExpiredSession() {
        AnalyticsSettings.checkPrefs(hub.prefs);
        long expired = hub.prefs.sessionId.load();
        hub.prefs.sessionId.saveValue(0L);
        AnalyticsSettings.checkLogger(hub.logger);
        hub.logger.verbose.log("Session expired, id", expired);
    }
}
