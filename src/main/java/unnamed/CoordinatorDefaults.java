package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** What inflating a CoordinatorLayout child's behavior from its layout attribute uses. */
public final class CoordinatorDefaults {
    /** The package a bare behavior class name is taken to be in. */
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    /** Per thread, behavior constructors already looked up, by class name. */
    public static final ThreadLocal sConstructors = new ThreadLocal();
    /** The parameters of the constructor a behavior class must have. */
    public static final Class[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};

    private CoordinatorDefaults() {
    }
}
