/*
 * Wraps a CaptureOptions as the source for option reads; getPriority reads the Request.PRIORITY
 * option and unboxes it to an int.
 */
package unnamed;

public final class DelegatingHolder implements Request, OptionReader, PriorityConfig {
   public final CaptureOptions delegate;

   public DelegatingHolder(CaptureOptions delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CaptureOptions getDelegate() {
      return this.delegate;
   }

   @Override
   public final int getPriority() {
      return (Integer)this.readOption(Request.PRIORITY);
   }
}
