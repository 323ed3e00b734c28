/*
 * Wraps a single InstancePool, created with the argument 18.
 */
package unnamed;

public final class ObjectPool2 {
   public final InstancePool pool = new InstancePool(18);
}
