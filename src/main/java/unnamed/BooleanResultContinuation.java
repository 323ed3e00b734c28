package unnamed;

public final class BooleanResultContinuation extends Continuation2 {
    public boolean flag;
    public Object result;
    public int label;
    public final BitrateMonitor host;
    public BooleanResultContinuation(BitrateMonitor host,
                                     Continuation2 completion) {
        super(completion);
        this.host = host;
    }
    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption always re-enters update with false as the first argument and this
        // continuation.
        return host.update(false, this);
    }
}
