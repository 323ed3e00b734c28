package unnamed;

import java.util.LinkedHashMap;

/** Camera options and their values that can still be set. */
public final class ge3 extends am3 {
    private ge3() {
        super(new LinkedHashMap<>());
    }

    /** An empty bundle. */
    public static ge3 d() {
        return new ge3();
    }

    /** A bundle holding a copy of config's options. */
    public static ge3 k(am3 config) {
        ge3 bundle = new ge3();
        bundle.options.putAll(config.options);
        return bundle;
    }

    /** Sets option to value, replacing any value it had. */
    public void insert(CameraOption option, Object value) {
        this.options.put(option, value);
    }
}
