// Stand-in for com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
// (Firebase Analytics connector), which is not served here. Only the members the app calls.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Makes the analytics connector component.
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /**
     * The connector made from a component container: the on-device analytics stand-in, which
     * needs nothing from the container.
     */
    public static Object zza(Object container) {
        return FirebaseAnalytics.getInstance(null);
    }
}
