package unnamed;

/**
 * A resource shared by reference count: once the last user releases it (StateGate) a job is
 * launched in its scope to close it. lock guards the count, the closed flag and the job.
 */
public final class SharedResource {
    public final Object lock = new Object();
    public int refCount;
    public boolean closed;
    public Job job;
    public final Object scope;

    public SharedResource(Object scope) {
        this.scope = scope;
    }
}
