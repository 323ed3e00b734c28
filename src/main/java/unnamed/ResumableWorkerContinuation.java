/*
 * Holds the fields ResumableWorker.process uses while a call is suspended. invokeSuspend stores
 * the value it resumes with, sets the sign bit of label, and calls process again with this same
 * continuation.
 */
package unnamed;

public final class ResumableWorkerContinuation extends ContextualCoroutine {
    public ResumeSource source;
    public ResumeTarget target;
    public ResumeBuffer buffer;
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    public int fourthIndex;
    public long savedLong;
    public Object result;
    public int label;
    public final ResumableWorker owner;

    public ResumableWorkerContinuation(ResumableWorker owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResumableWorker.process(this.owner, null, this);
    }
}
