package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The referral code of this install, kept in the "dranotix_referral" preferences: the code
 * ("code") with the time it was saved ("saved_at"), and the state of the install referrer lookup.
 */
public final class ReferralHelper {
    /** Runs the install referrer work off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ReferralHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("dranotix_referral", 0);
    }

    /** A trimmed code, or null for a null or blank one. */
    public static String normalize(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Splits "a=b&c=d" into its pairs, in order; a key without "=" maps to "". */
    public static Map<String, String> parseParams(String query) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** The referral code in the "ref" parameter, or null. */
    public static String extractCode(Map<String, String> params) {
        return params == null ? null : normalize(params.get("ref"));
    }

    /** Stores the code with its time; a null or blank code is not stored. */
    public static void saveReferrer(long savedAt, Context context, String code) {
        String normalized = normalize(code);
        if (normalized == null) {
            return;
        }
        prefs(context).edit().putString("code", normalized).putLong("saved_at", savedAt).apply();
    }

    /** Forgets the stored code. */
    public static void clear(Context context) {
        prefs(context).edit().remove("code").remove("saved_at").apply();
    }

    /**
     * Ends an install referrer lookup: done marks it finished so later starts don't try again;
     * the connection is closed either way.
     */
    public static void handleReferrer(Context context, ReferrerClient client, boolean done) {
        if (done) {
            prefs(context).edit().putBoolean("install_referrer_done", true).apply();
        }
        try {
            client.endConnection();
        } catch (Throwable e) {
            // the connection may already be gone
        }
    }
}
