package unnamed;

import java.util.Objects;

/**
 * Text effect that lays a soft inner sheen over the glyphs; angle in degrees, distance and size as
 * fractions of the text size.
 */
public final class SatinStyle {
    public boolean enabled;
    public String colorHex;
    public float opacity;
    public float angle;
    public float distance;
    public float size;

    public SatinStyle(boolean enabled, String colorHex, float opacity, float angle, float distance, float size) {
        this.enabled = enabled;
        this.colorHex = colorHex;
        this.opacity = opacity;
        this.angle = angle;
        this.distance = distance;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SatinStyle)) {
            return false;
        }
        SatinStyle o = (SatinStyle) other;
        return enabled == o.enabled
                && Objects.equals(colorHex, o.colorHex)
                && Float.compare(opacity, o.opacity) == 0
                && Float.compare(angle, o.angle) == 0
                && Float.compare(distance, o.distance) == 0
                && Float.compare(size, o.size) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, colorHex, opacity, angle, distance, size);
    }
}
