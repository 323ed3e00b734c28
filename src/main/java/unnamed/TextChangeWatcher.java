package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Text changes of a field; kind 5: a comment composer's field (the send button follows the text). */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((ChatComposer) target).updateButtons();
    }
}
