/*
 * Completes the Continuation from getCompleter: fail resumes it with a Failure wrapping a non-null
 * error, while succeed and fail(null) both resume with KotlinUnit.INSTANCE.
 */
package unnamed;

public interface CompletionHandle extends Completable {
   Throwable getFailure();

   Continuation getCompleter();

   default void fail(Throwable error) {
      Continuation completer = this.getCompleter();
      Object result;
      if(error != null) {
         result = new Failure(error);
      } else {
         result = KotlinUnit.INSTANCE;
      }

      completer.resumeWith(result);
   }

   default void succeed() {
      Continuation completer = this.getCompleter();
      completer.resumeWith(KotlinUnit.INSTANCE);
   }
}
