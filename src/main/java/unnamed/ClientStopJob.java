package unnamed;

/**
 * Coroutine body that stops a live push client: it disconnects the client (an RTMP
 * ContinuationOwner, an RTSP RtspClient or an SRT/UDP ClientHolder) off the caller's thread.
 */
public abstract class ClientStopJob extends SuspendLambdaBase implements Function2 {
    public final Object client;
    public final int kind;

    protected ClientStopJob(Object client, Continuation completion, int kind) {
        super(2, completion);
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ClientStopJob) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.unwrapOrThrow(result);
        if (client instanceof ContinuationOwner) {
            ((ContinuationOwner) client).disconnect();
        } else if (client instanceof RtspClient) {
            ((RtspClient) client).disconnect();
        } else if (client instanceof ClientHolder) {
            ((ClientHolder) client).disconnect();
        }
        return KotlinUnit.INSTANCE;
    }
}
