package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Every operation depends on EmojiCompat.instance. While it is null, filters and transformations
 * pass through unchanged and setAllCapsEnabled does nothing.
 */
public final class EmojiAllCapsHelper extends AllCapsHelper {

    public final EmojiInputHelper helper;

    public EmojiAllCapsHelper(TextView textView) {
        this.helper = new EmojiInputHelper(textView);
    }

    @Override
    public final InputFilter[] withAllCapsFilter(InputFilter[] filters) {
        return (EmojiCompat.isConfigured()) ? helper.applyFilters(filters) : filters;
    }

    @Override
    public final boolean isAllCapsEnabled() {
        return helper.enabled;
    }

    @Override
    public final void setAllCapsEnabled(boolean enabled) {
        if (!EmojiCompat.isConfigured()) return;
        helper.updateAllCaps(enabled);
    }

    @Override
    public final void setAllCapsUpdating(boolean updating) {
        EmojiInputHelper helper = this.helper;
        // Without EmojiCompat only the flag is stored, and isAllCapsEnabled still reads it back.
        if (!EmojiCompat.isConfigured()) {
            helper.enabled = updating;
        } else {
            helper.updateEnabled(updating);
        }
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformation) {
        return (EmojiCompat.isConfigured()) ? helper.wrapMethod(transformation) : transformation;
    }
}
