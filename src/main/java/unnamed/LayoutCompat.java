package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the default locale lays text out right to left. */
public final class LayoutCompat {
    public static final boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private LayoutCompat() {
    }
}
