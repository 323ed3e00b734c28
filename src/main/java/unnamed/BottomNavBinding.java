package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.meetup.R;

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
     * children, else the bar layout (view_bottom_nav) inflated into the container.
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
        NativeBottomNavView bar = (NativeBottomNavView) LayoutInflater.from(view.getContext())
                .inflate(R.layout.view_bottom_nav, group, false);
        group.addView(bar);
        return new BottomNavBinding(view, bar);
    }
}
