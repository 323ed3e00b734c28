package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The app's auto-complete text field: a tinted, themed AutoCompleteTextView. */
public class AutoCompleteView extends AppCompatAutoCompleteTextView {
    public AutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
