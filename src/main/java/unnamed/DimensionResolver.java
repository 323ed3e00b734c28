package unnamed;

import android.content.Context;

/**
 * Turns a size in dp into pixels for the screen of context (the project dialog uses kind 0, the
 * premium sheet kind 1; both mean dp).
 */
public final class DimensionResolver {
    public final Context context;
    public final int kind;

    public DimensionResolver(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The size in whole pixels (truncated). */
    public Object resolve(Object size) {
        float density = context.getResources().getDisplayMetrics().density;
        return Integer.valueOf((int) (((Number) size).floatValue() * density));
    }
}
