/*
 * Cancellation exception that keeps a reference to the job it cancelled, and can produce a copy of
 * itself caused by the original.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements ThrowableSource {
   /**
    * Being transient, the job is not serialized, so a deserialized exception holds null here.
    */
   public final transient Job2 job;

   public JobCancellationException(String message, Job2 job) {
      super(message);
      this.job = job;
   }

   // copy with the same message and job, caused by this exception
   @Override
   public final Throwable getThrowable() {
      String message = this.getMessage();
      // A null message becomes empty text in the copy.
      Throwable copy = new JobCancellationException(message != null ? message : "", this.job);
      copy.initCause(this);
      return copy;
   }
}
