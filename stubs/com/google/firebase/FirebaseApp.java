// Stand-in for com.google.firebase.FirebaseApp (Firebase core), which is not served here. Only the
// members the app calls.
package com.google.firebase;

/**
 * The default Firebase app. The stand-ins need no configuration, so it carries nothing.
 */
public final class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    /** The default app. */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
