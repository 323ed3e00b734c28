/*
 * Declares the operations a connection handle offers: state checks, naming, mode and route
 * queries, callback and option setters, and attach and release.
 */
package unnamed;

import java.util.Set;

public interface ConnectionHandle {
    boolean isConnected();

    Set getListeners();

    void setLabel(String label);

    boolean isActive();

    void release();

    void setCallback(ConnectionCallback callback);

    void setOptions(ServiceAdapter options);

    int getMode();

    RouteInfo[] getRoutes();

    String getName();

    boolean isClosed();

    void attach(ConnectionTarget target, Set listeners);
}
