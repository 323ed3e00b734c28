/*
 * Supplies the Android Context plus session, routing and logging objects from a host.
 */
package unnamed;

import android.content.Context;

public interface HostProvider {

    Context getContext();
    AnalyticsLoggers getHostView();

    ContinuationKey getLogger();
    Session getSessionState();
    IntentFactory getRouter();
}
