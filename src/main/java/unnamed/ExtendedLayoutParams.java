/*
 * Layout params that pass every constructor form unchanged to LayoutParamsEx and add one public
 * LruCache field, insets.
 */
package unnamed;

import android.util.LruCache;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends LayoutParamsEx {
    /**
     * None of the constructors set this field, so it starts null until a caller assigns it.
     */
    public LruCache insets;

    public ExtendedLayoutParams(int n, int n2) {
        super(n, n2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
