package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Calls of newer platform APIs, kept apart so older devices never load them. */
public final class ApiHelpers {
    private ApiHelpers() {
    }

    /** API 30 and up: a new platform insets animation. */
    public static WindowInsetsAnimation newInsetsAnimation(int types, Interpolator interpolator, long durationMs) {
        return new WindowInsetsAnimation(types, interpolator, durationMs);
    }
}
