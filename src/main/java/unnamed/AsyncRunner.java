/*
 * Runs a callback as a coroutine task via AsyncRunner2.withContext under an empty context.
 */
package unnamed;

public abstract class AsyncRunner {
   public static Object runInContext(Action2 block, ContextualCoroutine frame) {
      CoroutineTask context = new CoroutineTask(block, null, 5);
      return AsyncRunner2.withContext(EmptyContext.INSTANCE, context, frame);
   }
}
