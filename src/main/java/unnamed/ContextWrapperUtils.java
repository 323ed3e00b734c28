package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** The base context every screen attaches: text drawn at a fixed 0.92 scale whatever font size the user set. */
public final class ContextWrapperUtils {
    /** The font scale the app's layouts are made for (as the live screen sets it). */
    public static final float FONT_SCALE = 0.92f;

    private ContextWrapperUtils() {
    }

    /** A context on a copy of base's configuration with the fixed font scale; base itself is unchanged. */
    public static Context wrap(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = FONT_SCALE;
        return base.createConfigurationContext(config);
    }
}
