package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Every operation depends on StateStore.instance. While it is null, filters and transformations
 * pass through unchanged and setAllCapsEnabled does nothing.
 */
public final class EmojiAllCapsHelper extends AllCapsHelper {

    public final EmojiInputHelper helper;

    public EmojiAllCapsHelper(TextView textView) {
        this.helper = new EmojiInputHelper(textView);
    }

    @Override
    public final InputFilter[] withAllCapsFilter(InputFilter[] filters) {
        return (StateStore.instance != null) ? helper.applyFilters(filters) : filters;
    }

    @Override
    public final boolean isAllCapsEnabled() {
        return helper.enabled;
    }

    @Override
    public final void setAllCapsEnabled(boolean enabled) {
        if (StateStore.instance == null) return;
        helper.updateAllCaps(enabled);
    }

    @Override
    public final void setAllCapsUpdating(boolean updating) {
        EmojiInputHelper helper = this.helper;
        // Without StateStore only the flag is stored, and isAllCapsEnabled still reads it back.
        if (StateStore.instance == null) {
            helper.enabled = updating;
        } else {
            helper.updateEnabled(updating);
        }
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformation) {
        return (StateStore.instance != null) ? helper.wrapMethod(transformation) : transformation;
    }
}
