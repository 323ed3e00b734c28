package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options of a use case's config while it is being built. */
public final class CaptureConfigBuilder {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    /** A builder with no options set. */
    public static CaptureConfigBuilder create() {
        return new CaptureConfigBuilder();
    }

    public void set(Object key, Object value) {
        this.options.put(key, value);
    }

    public Object get(Object key) {
        return this.options.get(key);
    }
}
