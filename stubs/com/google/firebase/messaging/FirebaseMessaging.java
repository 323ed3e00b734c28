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

    /** The application; null when there is none (outside an app process). */
    public final Context b;
    /** The Play services calls of push messaging (their link is a unnamed.ServiceClient). */
    public final unnamed.AudioEffectStore c;
    /** Whether the token is fetched automatically. */
    public final AutoInit e = new AutoInit();
    /** Set while a token sync is scheduled or running. */
    public boolean i;

    private FirebaseMessaging() {
        Context app;
        try {
            app = currentApplication();
        } catch (IllegalStateException e) {
            app = null;
        }
        this.b = app;
        this.c = new unnamed.AudioEffectStore(app == null ? null : new unnamed.ServiceClient(app));
    }

    /** Whether the token is fetched automatically: on unless the app's manifest meta-data switches it off. */
    public final class AutoInit {
        public boolean h() {
            return b == null || metaData("firebase_messaging_auto_init_enabled", true);
        }
    }

    /** The app's boolean manifest meta-data name, or fallback when it is not set. */
    private boolean metaData(String name, boolean fallback) {
        try {
            android.os.Bundle data = b.getPackageManager()
                    .getApplicationInfo(b.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return data != null && data.containsKey(name) ? data.getBoolean(name) : fallback;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return fallback;
        }
    }

    /** The stored token, or null before the first fetch; it does not start one. */
    public String d() {
        return b == null ? null : b.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE).getString("token", null);
    }

    /** Whether token must be fetched (again): there is none yet. */
    public boolean h(String token) {
        return token == null;
    }

    /** Fetches the token on the executor after delaySeconds; i is set until the fetch is done. */
    public synchronized void g(long delaySeconds) {
        i = true;
        f.execute(() -> {
            try {
                Thread.sleep(delaySeconds * 1000L);
                a();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                synchronized (FirebaseMessaging.this) {
                    i = false;
                }
            }
        });
    }

    /**
     * Whether Play services may keep showing this app's notifications for it (API 29+, when the
     * app's manifest meta-data allows it; off otherwise).
     */
    public boolean f() {
        return b != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                && metaData("firebase_messaging_notification_delegation_enabled", false);
    }

    /**
     * Shows the notifications Play services kept for this app. With no Play services here none
     * were kept, so there is nothing to show.
     */
    public void e() {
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
