package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view: a themed TextView with font and auto-size support. */
public class TextWidget extends AppCompatTextView {
    public TextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
