/*
 * Starts EmojiCompat with a font-request config, first applying a loading executor if one has been
 * set.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/** Loads the provider's emoji font through EmojiCompat, on the executor set under lock. */
public final class EmojiCompatLoader extends MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final FontRequestEmojiCompatConfig config;

    public EmojiCompatLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(FontLoadCallback callback) {
        // When no executor is set, the config keeps the loading executor it already has.
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        // The callback is registered before init so it is in place when loading finishes.
        config.registerInitCallback(callback);
        EmojiCompat.init(config);
    }
}
