// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase
// installations), which is not served here. Only the member the app calls.
package com.google.firebase.installations;

import java.util.UUID;

/**
 * Makes the installations component: the id of this app install, made once per process.
 */
public final class FirebaseInstallationsRegistrar {
    private static final String ID = UUID.randomUUID().toString();

    private FirebaseInstallationsRegistrar() {
    }

    /** The installations component made from a component container: this install's id. */
    public static Object a(Object container) {
        return ID;
    }
}
