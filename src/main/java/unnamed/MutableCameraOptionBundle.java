package unnamed;

import java.util.LinkedHashMap;

/** Camera options and their values that can still be set. */
public final class MutableCameraOptionBundle extends CameraOptionBundle {
    private MutableCameraOptionBundle() {
        super(new LinkedHashMap<>());
    }

    /** An empty bundle. */
    public static MutableCameraOptionBundle create() {
        return new MutableCameraOptionBundle();
    }

    /** A bundle holding a copy of config's options. */
    public static MutableCameraOptionBundle mutableCopyOf(CameraOptionBundle config) {
        MutableCameraOptionBundle bundle = new MutableCameraOptionBundle();
        bundle.options.putAll(config.options);
        return bundle;
    }

    /** Sets option to value, replacing any value it had. */
    public void insert(CameraOption option, Object value) {
        this.options.put(option, value);
    }
}
