/*
 * A singleton that wraps one new SharedState in a ValueHolder when it is built; get returns
 * whatever value that holder currently has, cast to SharedState.
 */
package unnamed;

public final class SharedStateHolder implements ValueProvider {
   public static final SharedStateHolder INSTANCE = new SharedStateHolder();
   public final ValueHolder holder;

   public SharedStateHolder() {
      SharedState state = new SharedState();
      this.holder = new ValueHolder(state);
   }

   @Override
   public final SharedState get() {
      return (SharedState)this.holder.value;
   }
}
