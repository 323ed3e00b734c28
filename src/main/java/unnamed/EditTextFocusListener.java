/*
 * Forwards every focus change of an EditText to the panel's focus observer. When focus is lost and
 * the text is null or blank, it also tells the panel the input is empty.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EmojiGifStickerPanel panel;
    public final EditText editText;

    public EditTextFocusListener(EmojiGifStickerPanel panel, EditText editText) {
        super();
        this.panel = panel;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EmojiGifStickerPanel panel = this.panel;
        // The observer is told first, for gains and losses alike.
        panel.focusObserver.onFocusChanged(hasFocus);
        if (!hasFocus) {
            Editable text = this.editText.getText();
            if (text == null || Strings.isBlank(text)) {
                panel.onInputEmpty();
            }
        }
    }
}
