/*
 * Once emoji data is ready, reprocesses a text view's text and keeps its selection. It does this
 * only if the view is still alive, attached, and carries this exact filter instance.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Waits for emoji data to load, then replaces the emoji in a text view's current text, if the
 * view still uses the filter that registered this callback.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    /**
     * Weak references stop a pending callback from keeping the view or filter alive; if either is
     * gone, nothing changes.
     */
    public final WeakReference<TextView> viewRef;
    public final WeakReference<EmojiInputFilter> filterRef;

    public EmojiInitCallback(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = viewRef.get();
        EmojiInputFilter filter = filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        boolean present = false;
        for (android.text.InputFilter f : textView.getFilters()) {
            if (f == filter) {
                present = true;
                break;
            }
        }
        if (!present) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence processed = EmojiCompat.get().process(text);
        // Getting the same object back means nothing was replaced, so the text is left alone.
        if (processed == text) {
            return;
        }
        // The selection is read before setText and restored only when both ends are non-negative
        // and the result is Spannable.
        int start = Selection.getSelectionStart(processed);
        int end = Selection.getSelectionEnd(processed);
        textView.setText(processed);
        if (processed instanceof Spannable && start >= 0 && end >= 0) {
            Selection.setSelection((Spannable) processed, start, end);
        }
    }
}
