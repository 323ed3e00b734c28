package unnamed;

import java.util.Map;

/** A mask on a clip: its shape type (circle, rect, linear, ...) and its numeric params (cx, cy, size, feather, angle, invert). */
public final class MaskLayer {
    public final String id;
    public final String type;
    public final Map<String, Object> params;

    public MaskLayer(String id, String type, Map params) {
        this.id = id;
        this.type = type;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskLayer && id.equals(((MaskLayer) o).id) && type.equals(((MaskLayer) o).type)
                && params.equals(((MaskLayer) o).params);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, type, params);
    }
}
