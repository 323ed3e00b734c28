package unnamed;

/**
 * Where a photo-editor overlay layer sits: its anchor (x, y as fractions of the image, 0..1), its
 * uniform scale and its rotation in radians. The canvas changes these in place while a layer is
 * dragged, pinched or twisted.
 */
public final class LayerTransform {
    public float x;
    public float y;
    public float scale;
    public float rotation;

    public LayerTransform(float x, float y, float scale, float rotation) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayerTransform)) {
            return false;
        }
        LayerTransform t = (LayerTransform) o;
        return Float.compare(x, t.x) == 0 && Float.compare(y, t.y) == 0 && Float.compare(scale, t.scale) == 0
                && Float.compare(rotation, t.rotation) == 0;
    }

    @Override
    public int hashCode() {
        return FloatHashHelpers.hashFloat(FloatHashHelpers.hashFloat(FloatHashHelpers.hashFloat(Float.hashCode(x) * 31, y, 31), scale, 31), rotation, 1);
    }
}
