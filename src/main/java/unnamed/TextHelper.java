package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** Emoji handling of an edit text's content. */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * Once emoji loading has succeeded (loadState 1), replaces the emoji in an attached edit text's
     * text with emoji spans, keeping the selection.
     */
    public static void setInputMode(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        }
    }
}
