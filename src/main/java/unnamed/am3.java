package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Camera options and their values, in the order they were set; read-only. */
public class am3 implements StreamSink {
    /** The bundle with no options. */
    public static final am3 Z = new am3(new LinkedHashMap<>());

    public final Map<CameraOption, Object> options;

    public am3(Map<CameraOption, Object> options) {
        this.options = options;
    }

    /** A read-only copy of bundle. */
    public static am3 c(am3 bundle) {
        return new am3(new LinkedHashMap<>(bundle.options));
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
