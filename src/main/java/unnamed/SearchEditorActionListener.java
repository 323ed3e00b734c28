package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The search field of the "new call" sheet: pressing search (or enter) calls the handle typed,
 * as if that person had been picked from the list.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SheetViews views;
    public final Action2 onStart;
    public final RequestCallback owner;

    public SearchEditorActionListener(SheetViews views, Action2 onStart, RequestCallback owner) {
        this.views = views;
        this.onStart = onStart;
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && !enter) {
            return false;
        }
        CharSequence typed = ((EditText) views.input).getText();
        String handle = typed != null ? typed.toString().trim() : "";
        while (handle.startsWith("@")) {
            handle = handle.substring(1);
        }
        // Nothing typed: the key press is left to the field.
        if (handle.isEmpty()) {
            return false;
        }
        onStart.invoke();
        owner.invoke(new CallPickEntry(handle, "@" + handle, null, null));
        return true;
    }
}
