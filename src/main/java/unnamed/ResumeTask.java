package unnamed;

/**
 * A suspend lambda picked by kind. Kind 17: after the work that used the media controller ended
 * (normally or with a cause), releases the controller.
 */
public final class ResumeTask extends SuspendLambdaBase implements Function2 {
    public final Object target;
    public final int kind;

    public ResumeTask(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ResumeTask(target, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ResumeTask) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 17:
                ((SessionController) target).release();
                return KotlinUnit.INSTANCE;
            default:
                throw new IllegalStateException("ResumeTask kind " + kind + " has no body");
        }
    }
}
