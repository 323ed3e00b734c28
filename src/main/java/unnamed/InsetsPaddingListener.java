/*
 * Window-insets listener that keeps the wrapped LinearLayout clear of the bars. On each dispatch
 * it copies the top and bottom inset into the vertical padding, zeroes the left and right padding,
 * and passes the insets on unconsumed.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.live.LiveBrowseActivity;
import com.dranotix.dranotix.live.LiveEarningsActivity;

// Pads the layout top and bottom by the insets for type mask 519
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final LinearLayout layout;

    public InsetsPaddingListener(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Mode 0 reads a constant from LiveBrowseActivity and any other mode reads one from
        // LiveEarningsActivity. The padding work is the same in both branches.
        switch (this.mode) {
            case 0: {
                int i = LiveBrowseActivity.DEFAULT_VALUE;
                // The getClass calls act as null checks, so a null view or Insets throws
                // NullPointerException before the padding is touched.
                view.getClass();
                Insets systemBars = windowInsetsCompat.getInsets(519);
                systemBars.getClass();
                this.layout.setPadding(0, systemBars.top, 0, systemBars.bottom);
                break;
            }
            default: {
                int i = LiveEarningsActivity.DEFAULT_VALUE;
                view.getClass();
                Insets systemBars2 = windowInsetsCompat.getInsets(519);
                systemBars2.getClass();
                this.layout.setPadding(0, systemBars2.top, 0, systemBars2.bottom);
                break;
            }
        }
        // The insets are returned as received, not consumed.
        return windowInsetsCompat;
    }

}
