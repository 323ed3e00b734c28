package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds the output surface maps of capture sessions. */
public final class SurfaceConfigs {
    private SurfaceConfigs() {
    }

    /**
     * Maps every output id of each stream in surfaces (stream id to Surface) to that stream's
     * surface. A stream the registry does not know maps itself, as its own single output.
     */
    public static Map build(Map surfaces, SessionRegistry registry) {
        Map result = new LinkedHashMap<>();
        for (Object o : surfaces.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            List<Object> outputs = registry.streamOutputs.get(entry.getKey());
            if (outputs == null) {
                result.put(entry.getKey(), entry.getValue());
                continue;
            }
            for (Object output : outputs) {
                result.put(output, entry.getValue());
            }
        }
        return result;
    }
}
