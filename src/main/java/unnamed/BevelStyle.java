/*
 * Holds a text bevel's settings as a mutable value whose equality and hash cover all six fields,
 * so styles with the same settings compare equal.
 */
package unnamed;

import java.util.Objects;

/**
 * Text effect that lights one side of the glyphs and shades the other; angle in degrees, size as a
 * fraction of the text size.
 */
public final class BevelStyle {
    public boolean enabled;
    public String highlightHex;
    public String shadowHex;
    public float opacity;
    public float angle;
    public float size;

    public BevelStyle(boolean enabled, String highlightHex, String shadowHex, float opacity, float angle, float size) {
        this.enabled = enabled;
        this.highlightHex = highlightHex;
        this.shadowHex = shadowHex;
        this.opacity = opacity;
        this.angle = angle;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BevelStyle)) {
            return false;
        }
        BevelStyle o = (BevelStyle) other;
        // Floats go through Float.compare, so NaN equals NaN while 0.0 and -0.0 differ; either hex
        // string may be null.
        return enabled == o.enabled
                && Objects.equals(highlightHex, o.highlightHex)
                && Objects.equals(shadowHex, o.shadowHex)
                && Float.compare(opacity, o.opacity) == 0
                && Float.compare(angle, o.angle) == 0
                && Float.compare(size, o.size) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the floats, whose hashes follow the same bit-level equality as
        // Float.compare, so hashCode stays consistent with equals.
        return Objects.hash(enabled, highlightHex, shadowHex, opacity, angle, size);
    }
}
