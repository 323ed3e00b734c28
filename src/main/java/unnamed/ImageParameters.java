package unnamed;

import java.util.Collections;
import java.util.Map;

/** The extra values of an image request, by name. */
public final class ImageParameters {
    public static final ImageParameters EMPTY = new ImageParameters(Collections.emptyMap());

    public final Map<String, Object> valueMap;

    public ImageParameters(Map<String, Object> valueMap) {
        this.valueMap = valueMap;
    }
}
