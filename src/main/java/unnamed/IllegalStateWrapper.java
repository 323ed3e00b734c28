/*
 * Pairs an IllegalStateException with the ErrorOrigin it came from and passes both to
 * ExceptionWrapper.
 */
package unnamed;

public final class IllegalStateWrapper extends ExceptionWrapper {
   public IllegalStateWrapper(IllegalStateException cause, ErrorOrigin origin) {
      super(cause, origin);
   }
}
