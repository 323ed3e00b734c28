package unnamed;

/** Starts connecting the audio session (kind 0) on the session's looper. */
public final class SessionStarter implements Runnable {
    public final Object future;
    public final AudioSession session;
    public final int kind;

    public SessionStarter(Object future, AudioSession session, int kind) {
        this.future = future;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.connect();
    }
}
