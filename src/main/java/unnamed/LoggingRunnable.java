/*
 * Wraps a Runnable so that any throwable it raises is passed to logFailure and then rethrown
 * unchanged. describe renders the wrapped task inside brackets.
 */
package unnamed;

public final class LoggingRunnable extends TaskBase implements Runnable {
   public final Runnable task;

   public LoggingRunnable(Runnable task) {
      // Calling getClass() throws NullPointerException for a null task, so a null task is rejected
      // at construction.
      task.getClass();
      this.task = task;
   }

   @Override
   public final String describe() {
      StringBuilder builder = new StringBuilder("task=[");
      builder.append(this.task);
      builder.append(']');
      return builder.toString();
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable e) {
         this.logFailure(e);
         throw e;
      }
   }
}
