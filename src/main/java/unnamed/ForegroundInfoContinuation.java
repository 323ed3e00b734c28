/*
 * Continuation that re-enters SuspendingWorker.getForegroundInfo. invokeSuspend stores the
 * delivered result and sets the sign bit of label. It then calls the owner's method again, passing
 * itself as the continuation.
 */
package unnamed;

public final class ForegroundInfoContinuation extends ContextualCoroutine {
   public final SuspendingWorker owner;
   public Object result;
   public int label;

   public ForegroundInfoContinuation(SuspendingWorker owner, ContextualCoroutine completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.getForegroundInfo(this);
   }
}
