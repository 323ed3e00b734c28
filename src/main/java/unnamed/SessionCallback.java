package unnamed;

/**
 * A row tap in the TV chat's "Your messages" sheet: kind 0 opens the comment's actions menu, 1 the
 * author's sheet. Measurement role (the JobQueue constructor): each event of the hub's session is
 * queued as a call to the measurement service.
 */
public final class SessionCallback implements ResultCallback9 {
    public final ExportSession session;
    public final int kind;
    /** Measurement role: the service's job queue; null in the sheet role. */
    public final JobQueue queue;

    public SessionCallback(ExportSession session, int kind) {
        this.session = session;
        this.kind = kind;
        this.queue = null;
    }

    public SessionCallback(JobQueue queue, int kind) {
        this.session = null;
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public Object invoke(Object comment) {
        if (this.queue != null) {
            JobQueue jobs = this.queue;
            String call = String.valueOf(comment);
            jobs.enqueue(() -> {
                synchronized (jobs.sent) {
                    jobs.sent.add(call);
                }
            });
            return KotlinUnit.INSTANCE;
        }
        return ((ResultCallback9) (kind == 0 ? session.keys : session.params)).invoke(comment);
    }
}
