package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * InputFilter that runs inserted text through emoji processing once emoji data is loaded,
 * and otherwise registers a callback to be notified when loading finishes.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiInitCallback emojiListener;
    public EmojiInputFilter(TextView textView) { this.textView = textView; }
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return source;
        } else {
            switch(EmojiCompat.get().getLoadState()) {
                case 0:
                case 3:
                    EmojiCompat store = EmojiCompat.get();
                    // The listener is created once and reused for every later registration.
                    if (this.emojiListener == null) {
                        this.emojiListener = new EmojiInitCallback(textView, this);
                    }

                    store.registerInitCallback(this.emojiListener);
                    return source;
                case 1:
                    // Text that is the view's own full content is passed through unchanged
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                        return source;
                    }
                    // Only the inserted range start..end is processed, because the returned text
                    // replaces exactly that range.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return EmojiCompat.get().process(source, 0, source.length());
                case 2:
                default:
                    return source;
            }
        }
    }
}
