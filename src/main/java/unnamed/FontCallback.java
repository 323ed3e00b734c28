package unnamed;

import android.graphics.Typeface;

/**
 * Told the outcome of loading a text appearance's font: the typeface (and whether it was resolved
 * synchronously), or the failure reason.
 */
public abstract class FontCallback {
    public abstract void onRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFailed(int reason);
}
