package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The app's spinner: a tinted, themed Spinner. */
public class SpinnerWidget extends AppCompatSpinner {
    public SpinnerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows position value as the spinner's selection while it is being picked. */
    public static void applyValueChanged(SpinnerWidget spinner, int value) {
        if (value >= 0 && value < spinner.getCount()) {
            spinner.setSelection(value);
        }
    }

    /** Makes position value the spinner's selection and tells its item click listener. */
    public static void applyValueCommitted(SpinnerWidget spinner, int value) {
        if (value >= 0 && value < spinner.getCount()) {
            spinner.setSelection(value);
            spinner.performItemClick(spinner.getSelectedView(), value, spinner.getItemIdAtPosition(value));
        }
    }
}
