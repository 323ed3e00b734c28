package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The options of a use case's config, fixed once built. */
public final class CaptureOptions {
    public final Map<Object, Object> options;
    /** The option holding the use case's surface provider (a RequestHandler). */
    public static final String HANDLER_KEY = "preview.surfaceProvider";

    public CaptureOptions(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    /** A fixed copy of the builder's options. */
    public static CaptureOptions from(CaptureConfigBuilder builder) {
        return new CaptureOptions(builder.options);
    }

    public Object get(Object key) {
        return this.options.get(key);
    }
}
