/*
 * Fixes the ComponentService once, at construction, from kind: exactly 1 selects a
 * DefaultComponentService, and every other value selects a ContinuationKey built with argument 15.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentHolder {
    public final int kind;
    public final ComponentService service;

    public ComponentHolder(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.service = new ContinuationKey(15);
            new ConcurrentHashMap();
        } else {
            this.service = new DefaultComponentService();
            new ConcurrentHashMap();
            new ThreadLocal();
            new ComponentState();
        }
    }
}
