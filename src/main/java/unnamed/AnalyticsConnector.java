/*
 * Declares the measurement calls the app makes, with no state or call order of its own; several
 * calls take an origin alongside the event or property name.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The app's measurement calls: events, user properties, ad exposure and what measurement knows. */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(Bundle params);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    String getAppInstanceId();

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    String getGmpAppId();

    long nextRandomId();

    /**
     * Takes name before origin, the reverse of getUserProperties's argument order.
     */
    List getConditionalUserProperties(String name, String origin);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
