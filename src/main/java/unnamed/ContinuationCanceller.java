/*
 * Job child that never reports itself active and, when handed an error, resumes its continuation
 * with the Unit value instead of failing it.
 */
package unnamed;

public final class ContinuationCanceller extends AbstractJobChild {
   public final CancellableContinuationImpl continuation;

   public ContinuationCanceller(CancellableContinuationImpl dispatcher3) {
      this.continuation = dispatcher3;
   }

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final void handleError(Throwable th) {
      this.continuation.resume(KotlinUnit.INSTANCE);
   }
}
