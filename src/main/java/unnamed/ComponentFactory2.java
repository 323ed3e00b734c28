package unnamed;

import android.content.Context;

/**
 * Creates a component for a name within the given context.
 */
public interface ComponentFactory2 {
    /**
     * The interface fixes neither whether a call returns a new or shared component nor how name is
     * matched.
     */
    Component create(Context context, String name, ResourceResolver resolver);
}
