package unnamed;

/**
 * Delivers a configuration update of a session: the session's base configuration (keys) becomes
 * the update, so later updates are compared with it.
 */
public final class ConfigUpdateTask implements Runnable {
    public final int kind;
    public final ExportSession session;
    public final ConfigState update;

    public ConfigUpdateTask(int kind, ExportSession session, ConfigState update) {
        this.kind = kind;
        this.session = session;
        this.update = update;
    }

    @Override
    public void run() {
        synchronized (session) {
            session.keys = update;
        }
    }
}
