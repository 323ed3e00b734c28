package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.dranotix.meetup.R;

/** Checks that a view is used with an AppCompat theme, which its attributes come from. */
public final class ThemeCheck {
    private ThemeCheck() {
    }

    /** Throws when context's theme does not set the AppCompat colorPrimary attribute. */
    public static void verify(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        try {
            if (!a.hasValue(0)) {
                throw new IllegalArgumentException("View " + view.getClass()
                        + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
