/*
 * Holds one shared static object for code to synchronize on.
 */
package unnamed;

public abstract class LockHolder3 {
    public static final Object lock = new Object();
}
