/*
 * Holds a newly created lock object; the constructor's getClass calls make any null argument fail
 * at once with a NullPointerException.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LockHolder {
    public final Object lock;

    public LockHolder(AccountStore accountStore, ConfigSource configSource, CoroutineScope taskScope) {
        accountStore.getClass();
        configSource.getClass();
        taskScope.getClass();
        this.lock = new Object();
        new LinkedHashMap<>();
    }
}
