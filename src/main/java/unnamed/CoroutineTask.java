package unnamed;

/**
 * A suspend lambda whose body kind picks; first and second are what the body works on. Kind 5
 * runs a blocking Action2 (first) and returns its result, e.g. inside withContext. Kind 21 closes
 * a connection's TLS session (second, a TlsConnection; first is its ConnectionScope); a failure
 * to close is ignored, the connection being done either way. Kind 12 applies a live event
 * update (first).
 */
public final class CoroutineTask extends SuspendLambdaBase implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public Object receiver;

    /** A body working on first alone. */
    public CoroutineTask(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    public CoroutineTask(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        CoroutineTask task = new CoroutineTask(first, second, completion, kind);
        task.receiver = value;
        return task;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((CoroutineTask) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.unwrapOrThrow(result);
        switch (kind) {
            case 5:
                return ((Action2) first).invoke();
            case 12:
                // Applies a live event update (first).
                ((LiveEventUpdate) first).action.run();
                return KotlinUnit.INSTANCE;
            case 21:
                try {
                    ((TlsConnection) second).close();
                } catch (java.io.IOException ignored) {
                }
                return KotlinUnit.INSTANCE;
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
