/*
 * Lazily creates one shared AppSingleton with its own Store, using double-checked locking on the
 * class object.
 */
package unnamed;

public final class AppSingleton extends LockHolder3 {
    public static volatile AppSingleton instance;

    public final Store store = new Store();

    public static AppSingleton getInstance() {
        AppSingleton local = instance;
        if (local != null) return local;
        synchronized (AppSingleton.class) {
            // Reread under the lock so a racing thread reuses the instance another thread has just
            // published.
            local = instance;
            if (local == null) {
                local = new AppSingleton();
                instance = local;
            }
            return local;
        }
    }

}
