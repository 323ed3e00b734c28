package unnamed;

import java.security.Provider;

/** A provider's property table; ReflectiveAction kind 0 puts a property into it. */
public abstract class PropertyMap extends Provider {
    protected PropertyMap(String name, String version, String info) {
        super(name, version, info);
    }
}
