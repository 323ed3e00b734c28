/*
 * A mutable holder of one glow's settings whose equality and hash cover all four fields, so styles
 * with the same values count as equal.
 */
package unnamed;

import java.util.Objects;

/**
 * Text glow (inner or outer): colour as hex without "#", blur as a fraction of the text size.
 */
public final class GlowStyle {
    public boolean enabled;
    public String colorHex;
    public float opacity;
    public float blur;

    public GlowStyle(boolean enabled, String colorHex, float opacity, float blur) {
        this.enabled = enabled;
        this.colorHex = colorHex;
        this.opacity = opacity;
        this.blur = blur;
    }

    /** A white glow, off. */
    public GlowStyle(float opacity, float blur) {
        this(false, "FFFFFF", opacity, blur);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlowStyle)) {
            return false;
        }
        GlowStyle o = (GlowStyle) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // plain == would not.
        return enabled == o.enabled
                && Objects.equals(colorHex, o.colorHex)
                && Float.compare(opacity, o.opacity) == 0
                && Float.compare(blur, o.blur) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal styles hash alike; changing a
        // public field later changes the hash.
        return Objects.hash(enabled, colorHex, opacity, blur);
    }
}
