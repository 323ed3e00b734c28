package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A small task picked by kind. Kind 16: the video note screen's insets listener; the toolbar
 * (first) moves below the status bar and the bottom panel (second) above the navigation bar.
 */
public final class ScheduleEventTask implements OnApplyWindowInsetsListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScheduleEventTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 16: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View toolbar = (View) first;
                View bottomPanel = (View) second;
                toolbar.setPadding(toolbar.getPaddingLeft(), bars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                bottomPanel.setPadding(bottomPanel.getPaddingLeft(), bottomPanel.getPaddingTop(), bottomPanel.getPaddingRight(), bars.bottom);
                return insets;
            }
            default:
                throw new IllegalStateException("ScheduleEventTask kind " + kind + " is not an insets listener");
        }
    }
}
