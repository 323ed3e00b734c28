package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The binder side of a media session service: the controllers whose connection is being set up
 * (pending), and a weak link to the service so the stub does not keep it alive.
 */
public final class ServiceRegistry {
    public final Set pending = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final WeakReference serviceRef;

    public ServiceRegistry(Object service) {
        this.serviceRef = new WeakReference<>(service);
    }
}
