/*
 * Holds a mutable value compared field by field, so two styles with the same switch, colour text
 * and opacity are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Text effect that tints the glyphs with one colour (hex without "#") at the given opacity.
 */
public final class ColorOverlayStyle {
    public boolean enabled;
    public String colorHex;
    public float opacity;

    public ColorOverlayStyle(boolean enabled, String colorHex, float opacity) {
        this.enabled = enabled;
        this.colorHex = colorHex;
        this.opacity = opacity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorOverlayStyle)) {
            return false;
        }
        ColorOverlayStyle o = (ColorOverlayStyle) other;
        // Objects.equals lets colorHex be null on either side without throwing.
        return enabled == o.enabled
                && Objects.equals(colorHex, o.colorHex)
                && Float.compare(opacity, o.opacity) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, colorHex, opacity);
    }
}
