/*
 * Rejects null for any of its three dependencies by calling getClass on each, keeps none of them,
 * and creates a fresh monitor object.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LockHolder2 {
    public final Object lock;

    public LockHolder2(AccountStore accountStore, ConfigSource configSource, CoroutineScope taskScope) {
        accountStore.getClass();
        configSource.getClass();
        taskScope.getClass();
        this.lock = new Object();
        new LinkedHashSet();
    }
}
