package unnamed;

import android.content.Context;

/**
 * The process-wide holder of the application context, made once by
 * {@link SettingsKey#getInstance}.
 */
public final class AppInstanceHolder {
    public static volatile AppInstanceHolder instance;

    public final Context context;

    public AppInstanceHolder(Context context) {
        this.context = context;
    }
}
