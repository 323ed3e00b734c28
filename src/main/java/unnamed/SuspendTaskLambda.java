/*
 * Suspend lambda that takes a FlowCollector and a continuation. invoke builds a fresh instance
 * through create and runs invokeSuspend on it with Unit; invokeSuspend passes its argument to
 * ResultKt.unwrapOrThrow and returns Unit. invoke returns Unit whatever invokeSuspend returns.
 */
package unnamed;

public final class SuspendTaskLambda extends SuspendLambdaBase implements Function2 {
    public SuspendTaskLambda(int arityOneLambda, Continuation completion) {
        super(arityOneLambda, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        FlowCollector coroutineScope = (FlowCollector) arg1;
        SuspendTaskLambda lambda = (SuspendTaskLambda) create((Continuation) arg2, coroutineScope);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object arg) {
        // The argument is ignored, and every new instance is built with the value 2.
        return new SuspendTaskLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        ResultKt.unwrapOrThrow(arg);
        return KotlinUnit.INSTANCE;
    }
}
