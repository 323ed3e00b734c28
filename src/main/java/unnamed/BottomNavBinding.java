package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dranotix.dranotix.feed.NativeBottomNavView;

/** The bottom navigation bar of a screen: its container and the bar inside it. */
public final class BottomNavBinding {
    /** The container the bar sits in. */
    public final View rootView;
    /** Same as {@link #rootView}. */
    public final View container;
    public final NativeBottomNavView navView;

    public BottomNavBinding(View rootView, NativeBottomNavView navView) {
        this.rootView = rootView;
        this.container = rootView;
        this.navView = navView;
    }

    /**
     * Binds the bar of the container: the view itself when it is the bar, else the bar among its
     * children, else a new bar added to the container.
     */
    public static BottomNavBinding bind(View view) {
        if (view instanceof NativeBottomNavView) {
            return new BottomNavBinding(view, (NativeBottomNavView) view);
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NativeBottomNavView) {
                return new BottomNavBinding(view, (NativeBottomNavView) group.getChildAt(i));
            }
        }
        NativeBottomNavView bar = new NativeBottomNavView(view.getContext());
        group.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BottomNavBinding(view, bar);
    }
}
