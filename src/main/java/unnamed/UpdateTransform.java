package unnamed;

/**
 * The transform a store wrapper hands to the store it wraps (kind 0): it passes the current value
 * and the continuation on to the caller's transform and returns its answer.
 */
public final class UpdateTransform implements ApiCallback {
    public final ApiCallback transform;
    public final Continuation completion;
    public final int kind;

    public UpdateTransform(ApiCallback transform, Continuation completion, int kind) {
        this.transform = transform;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object current, Object continuation) {
        return transform.invoke(current, continuation);
    }
}
