/*
 * Exposes DefaultErrorCallback.INSTANCE as DEFAULT_CONFIG after marking it with arity 3 during
 * class initialization.
 */
package unnamed;

public abstract class DefaultConfigHolder {
   public static final ErrorCallback DEFAULT_CONFIG;

   static {
      DefaultErrorCallback callback = DefaultErrorCallback.INSTANCE;
      FunctionArity.markArity(3, callback);
      DEFAULT_CONFIG = callback;
   }
}
