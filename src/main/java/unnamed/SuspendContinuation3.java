/*
 * Frame for a suspending call into SuspendedCoroutine.execute. label and result hold where to
 * resume and the value passed in. invokeSuspend stores the result, sets label's sign bit, and
 * re-enters execute with this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends ContextualCoroutine {
   public int label;
   public Object result;
   public Action2 pending;

   public SuspendContinuation3(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendedCoroutine.execute(null, null, this);
   }
}
