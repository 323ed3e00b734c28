package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps this device's push token and registers it with the backend for the signed-in user.
 * The token is stored in the "push" preferences; "registered_v2" says the backend has it.
 * Registration needs the session cookie, so it waits until the user is signed in.
 */
public final class TokenRegistrar {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same executor as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    /** True while a registration request runs, so only one runs at a time. */
    public static final AtomicBoolean registering = new AtomicBoolean(false);

    private TokenRegistrar() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    /** Stores token; a new token has to be registered again. */
    public static void registerToken(Context context, String token) {
        SharedPreferences prefs = prefs(context);
        if (!token.equals(prefs.getString("token", null))) {
            prefs.edit().putString("token", token).putBoolean("registered_v2", false).apply();
        }
    }

    /** Same as {@link #registerToken}. */
    public static void send(Context context, String token) {
        registerToken(context, token);
    }

    /**
     * Registers the stored token unless the backend has it already, no one is signed in (no
     * session cookie) or a registration is running.
     */
    public static void syncPending(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null || prefs.getBoolean("registered_v2", false)) {
            return;
        }
        String cookie;
        try {
            cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        } catch (RuntimeException e) {
            // No WebView on this device: nobody can be signed in.
            cookie = null;
        }
        if (cookie == null || !registering.compareAndSet(false, true)) {
            return;
        }
        EXECUTOR.execute(new EditorBackgroundTask(cookie, null, prefs, token, 2));
    }

    /** Same as {@link #syncPending}. */
    public static void flush(Context context) {
        syncPending(context);
    }

    /** s as a JSON string literal, quotes included. */
    public static String jsonQuote(String s) {
        return JSONObject.quote(s);
    }
}
