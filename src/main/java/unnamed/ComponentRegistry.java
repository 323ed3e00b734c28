/*
 * Declares a call that returns the component list for a Firebase ComponentRegistrar, with a shared
 * default implementation in factory.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistry {
    public static final ComponentRegistry factory = new DispatchingAdapter(11);

    List getComponents(ComponentRegistrar componentRegistrar);
}
