package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Ends an emoji font load: a failure goes to the callback; either way the load executor shuts down.
 * Font-request role (subclasses made with no arguments): told of a downloadable font's typeface or
 * of the reason it failed.
 */
public class FontLoadCallback extends EmojiCompat.InitCallback {
    public final EmojiLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /** Font-request role: no emoji load to end. */
    public FontLoadCallback() {
        this(null, null);
    }

    /** Font-request role: the font was retrieved. */
    public void onFontRetrieved(android.graphics.Typeface typeface) {
    }

    /** Font-request role: the font could not be retrieved (the provider's reason code). */
    public void onFontRetrievalFailed(int reason) {
    }

    @Override
    public void onInitialized() {
        executor.shutdown();
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailure(error);
        } finally {
            executor.shutdown();
        }
    }
}
