/*
 * Animatable float property over FocusRingDrawable's field t0; every write stores the value and
 * redraws the drawable.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingFloatProperty extends FloatProperty {
    public FocusRingFloatProperty(String name) { super(name); }
    @Override
    public final Object get(Object obj) { return ((FocusRingDrawable)obj).t0; }
    @Override
    public final void setValue(Object obj, float value) {
        FocusRingDrawable drawable = (FocusRingDrawable)obj;
        drawable.t0 = value;
        // Without invalidation the new value would stay invisible until something else triggers a
        // redraw.
        drawable.invalidateSelf();
    }
}
