package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** Finds the device's downloadable emoji font provider. */
public final class FontProviderUtils {
    private FontProviderUtils() {
    }

    /** The loader of the provider's emoji font, or null when the device has no provider. */
    public static EmojiLoaderHolder fetch(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new EmojiLoaderHolder(new EmojiCompatLoader(config));
    }
}
