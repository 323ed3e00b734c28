package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The messaging preferences (proxy notification state and the like), kept in the application
 * context's "com.google.firebase.messaging" file.
 */
public final class PreferencesProvider {
    private PreferencesProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return appContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
