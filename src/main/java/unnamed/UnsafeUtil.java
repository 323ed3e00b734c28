/*
 * Atomically swaps a Node field of a future state from expect to update.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
    public static boolean casObjectField(Unsafe unsafe, AbstractFutureState future, long offset, Node expect, Node update) {
        while (!unsafe.compareAndSwapObject(future, offset, expect, update)) {
            // A failed swap is retried while the field still holds expect, and returns false once
            // it holds anything else.
            if (unsafe.getObject(future, offset) != expect) {
                return false;
            }
        }
        return true;
    }
}
