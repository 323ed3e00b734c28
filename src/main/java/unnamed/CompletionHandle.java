package unnamed;

public interface CompletionHandle extends Completable {
   Throwable getFailure();

   Resumable getCompleter();

   /**
    * A null error resumes with KotlinUnit.INSTANCE, the same result succeed sends.
    */
   default void fail(Throwable error) {
      Resumable completer = this.getCompleter();
      Object result;
      if(error != null) {
         result = new Failure(error);
      } else {
         result = KotlinUnit.INSTANCE;
      }

      completer.resumeWith(result);
   }

   default void succeed() {
      Resumable completer = this.getCompleter();
      completer.resumeWith(KotlinUnit.INSTANCE);
   }
}
