package unnamed;

/**
 * Node attached to a job; unlinking it removes the node from that job.
 */
public abstract class AbstractJobChild extends AbstractCoroutine2 implements Coroutine, EditorConfig {
    public abstract boolean isActive();

    public abstract void handleError(Throwable cause);

    public Job2 getParent() {
        return getJob();
    }

    @Override
    public final void dispose() {
        getJob().removeNode(this);
    }

    /**
     * Must be set before getParent, dispose or toString, each of which throws otherwise.
     */
    public Job job;

    // throws when the job has not been set yet
    public final Job getJob() {
        Job job = this.job;
        if (job != null) {
            return job;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            // Never reached; the helper always throws, and this statement satisfies the compiler.
            throw null;
        }
    }



    @Override
    public final String toString() {
        return (getClass().getSimpleName()) + "@" + (ConcurrencyUtils.identityHash(this)) + "[job@" + (ConcurrencyUtils.identityHash(getJob())) + "]";
    }


    @Override
    public final Attachment getAttachment() {
        return null;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
