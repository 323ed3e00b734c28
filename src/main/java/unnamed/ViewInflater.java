/*
 * Builds views during layout inflation. Fixed factory methods create specific widget types, some
 * with a default style attribute. createViewByName creates any View subclass by class name through
 * its (Context, AttributeSet) constructor. Constructors go into a static cache shared by every
 * instance. The caller must fill constructorArgs before calling, because this class never writes
 * it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dranotix.meetup.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    /**
     * Package prefixes that a caller can pass as the second argument of createViewByName.
     */
    public static final String[] WIDGET_PACKAGES = {"android.widget.", "android.view.", "android.webkit."};
    public static final ConstructorCache CONSTRUCTOR_CACHE = new ConstructorCache(0);
    /**
     * Reused on every reflective call, so its contents at call time become the constructor's
     * Context and AttributeSet.
     */
    public final Object[] constructorArgs = new Object[2];

    public AutoCompleteView createAutoCompleteView(Context context, AttributeSet attributeSet) {
        return new AutoCompleteView(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public StyledButton createStyledButton(Context context, AttributeSet attributeSet) {
        return new StyledButton(context, attributeSet, R.attr.buttonStyle);
    }

    public TextWidget createTextWidget(Context context, AttributeSet attributeSet) {
        return new TextWidget(context, attributeSet);
    }

    public ImageWidget createImageWidget(Context context, AttributeSet attributeSet) {
        return new ImageWidget(context, attributeSet);
    }

    public SpinnerWidget createSpinnerWidget(Context context, AttributeSet attributeSet) {
        return new SpinnerWidget(context, attributeSet);
    }

    public final View createViewByName(Context context, String str, String str2) {
        // The cache key is the bare name without the prefix. After "Button" resolves with one
        // prefix, later calls with a different prefix get that cached constructor.
        Constructor constructor = (Constructor) CONSTRUCTOR_CACHE.get(str);
        try {
            if (constructor == null) {
                // Passing false loads the class without initializing it. asSubclass throws
                // ClassCastException for a class that is not a View.
                constructor = Class.forName(str2 != null ? str2.concat(str) : str, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(str, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
