/*
 * Creates a ResultResumer for each target and descriptor. Every DelegateFactory equals every other
 * and shares the class hash code, so any instance can stand in for another as a key.
 */
package unnamed;

public final class DelegateFactory implements TickableFactory {
   @Override
   public final Tickable createInstance(AnimatableTarget target, TabDescriptor descriptor) {
      return new ResultResumer(target, descriptor);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof DelegateFactory;
   }

   @Override
   public final int hashCode() {
      return DelegateFactory.class.hashCode();
   }
}
