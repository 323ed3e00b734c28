package unnamed;

import java.security.Provider;

/** A security provider whose services are registered by the app. */
public class SecurityProvider extends PropertyMap {
    public SecurityProvider(String name, String version, String info) {
        super(name, version, info);
    }
}
