/*
 * A single shared supplier. It wraps one Flags, created in its constructor, in a Holder and
 * returns that same instance from every get.
 */
package unnamed;

public final class FlagsProvider implements ValueSupplier {
   public final Holder provider;
   public static final FlagsProvider INSTANCE = new FlagsProvider();

   public FlagsProvider() {
      Flags flags = new Flags();
      this.provider = new Holder(flags);
   }

   @Override
   public final Flags get() {
      return (Flags)this.provider.value;
   }
}
