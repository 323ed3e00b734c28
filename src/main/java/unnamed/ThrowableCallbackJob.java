/*
 * Failure handler that passes each throwable to the wrapped callback; it is constructed under
 * ExceptionHandlerKey.INSTANCE.
 */
package unnamed;

public final class ThrowableCallbackJob extends CoroutineBase implements ThrowableHandler {
   public final ResultFunction callback;

   @Override
   public final void onFailure(Throwable throwable) {
      callback.invoke(throwable);
   }

   public ThrowableCallbackJob(ResultFunction callback) {
      super(ExceptionHandlerKey.INSTANCE);
      this.callback = callback;
   }
}
