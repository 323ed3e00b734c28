package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/** Ends an emoji font load: a failure goes to the callback; either way the load executor shuts down. */
public final class FontLoadCallback extends EmojiCompat.InitCallback {
    public final EmojiLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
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
