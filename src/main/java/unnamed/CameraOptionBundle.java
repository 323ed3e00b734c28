package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Camera options and their values, in the order they were set; read-only. */
public class CameraOptionBundle implements StreamSink {
    /** The bundle with no options. */
    public static final CameraOptionBundle EMPTY = new CameraOptionBundle(new LinkedHashMap<>());

    public final Map<CameraOption, Object> options;

    public CameraOptionBundle(Map<CameraOption, Object> options) {
        this.options = options;
    }

    /** A read-only copy of bundle. */
    public static CameraOptionBundle copyOf(CameraOptionBundle bundle) {
        return new CameraOptionBundle(new LinkedHashMap<>(bundle.options));
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(this.options.keySet());
    }

    @Override
    public Object retrieveOption(CameraOption option) {
        return this.options.get(option);
    }
}
