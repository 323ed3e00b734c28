/*
 * Privileged action that creates a ServiceLoader for ComponentHolder providers through a chosen
 * class loader.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override
    public final Object run() {
        // The loader finds providers lazily, as it is iterated.
        return ServiceLoader.load(ComponentHolder.class, this.loader);
    }
}
