/*
 * Continuation for ExportSession.collectBatches that stores the resumed value and re-enters that
 * method with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation2 extends ContextualCoroutine {
    public int label;
    public final /* synthetic */ ExportSession owner;
    public Object result;
    public int resultState;

    public ResumeContinuation2(ExportSession exportSession, ContextualCoroutine continuationImpl) {
        super(continuationImpl);
        this.owner = exportSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultState before re-entering, marking this call as a resume for
        // collectBatches to read from this object.
        this.resultState |= Integer.MIN_VALUE;
        ExportSession.collectBatches(this.owner, this);
        // Always reports suspended; the result travels through collectBatches instead.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
