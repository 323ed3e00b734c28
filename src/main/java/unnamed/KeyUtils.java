package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiSpan;

/** Key handling for text that holds emoji spans. */
public final class KeyUtils {
    private KeyUtils() {
    }

    /**
     * Deletes a whole emoji when the cursor sits right after it (backspace) or right before it
     * (forward delete), so an emoji is never cut in half. Returns false, leaving the key to the
     * normal handling, when the event has modifiers, text is selected or no emoji is there.
     */
    public static boolean handleDelete(Editable content, KeyEvent event, boolean forwardDelete) {
        if (content == null || event == null || !KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        if (start == -1 || start != end) {
            return false;
        }
        EmojiSpan[] spans = content.getSpans(start, end, EmojiSpan.class);
        if (spans == null) {
            return false;
        }
        for (EmojiSpan span : spans) {
            int spanStart = content.getSpanStart(span);
            int spanEnd = content.getSpanEnd(span);
            if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                    || (start > spanStart && start < spanEnd)) {
                content.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
