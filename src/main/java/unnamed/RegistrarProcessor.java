package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Looks over the components a registrar contributes and returns them, possibly changed.
 */
public interface RegistrarProcessor {
    List getComponents(ComponentRegistrar registrar);
}
