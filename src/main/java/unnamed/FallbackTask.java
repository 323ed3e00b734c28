/*
 * Holds an owner job, its finishing request, the candidate job it was waiting on and a token, all
 * fixed at construction. handleError moves on to the candidate after that one and asks the owner
 * to wait on it. The owner is completed only when no further candidate accepts the wait.
 */
package unnamed;

/** Continues completing the owner once the awaited candidate has finished. */
public final class FallbackTask extends ErrorHandler {
    public final Job owner;
    public final Job.Finishing request;
    public final Job candidate;
    public final Object token;

    public FallbackTask(Job job, Job.Finishing request, Job candidate, Object token) {
        this.owner = job;
        this.request = request;
        this.candidate = candidate;
        this.token = token;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void handleError(Throwable error) {
        Job current = this.candidate;
        Job next = Job.nextCandidate(current);
        Job job = this.owner;
        Job.Finishing req = this.request;
        Object token = this.token;
        // When the owner can wait on the immediate next candidate, nothing more happens here and
        // that wait takes over.
        if (next == null || !job.tryWaitFor(req, next, token)) {
            // Otherwise the request's list is closed with 2 and the search runs once more from the
            // same candidate. Only if that second search also finds no candidate to wait on is the
            // owner completed with its finish state.
            req.list.close(2);
            current = Job.nextCandidate(current);
            if (current == null || !job.tryWaitFor(req, current, token)) {
                job.onCompleted(job.finishState(req, token));
            }
        }
    }
}
