package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** A text field with a drop-down list of choices shown in its own popup. */
public class DropdownTextView extends AppCompatAutoCompleteTextView {
    public ListPopup popup;

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text the view shows for a chosen item. */
    public static CharSequence convertSelection(DropdownTextView textView, Object item) {
        return textView.convertSelectionToString(item);
    }
}
