// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging), which is
// not served here. Only the members the app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Hands out this install's push registration token. With no push server here, the token is made
 * once, kept in the app's preferences and stays the same until the app data is cleared.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** Executor the token is fetched on. */
    public final Executor f = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    /** The one instance; {@code app} is the default app and is not needed by the stand-in. */
    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The running application (the real library gets it from its init provider). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FirebaseMessaging has no application", e);
        }
    }

    /** Returns the registration token (blocking), creating it on first use. */
    public String a() {
        Context context = currentApplication();
        SharedPreferences prefs = context.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).apply();
            }
            return token;
        }
    }
}
