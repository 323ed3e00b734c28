/*
 * Holds one text shadow's settings in mutable fields and compares styles by value: two styles with
 * equal fields are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Text shadow (inner or drop): colour as hex without "#", angle in degrees, distance and blur as
 * fractions of the text size.
 */
public final class ShadowStyle {
    /**
     * The fields are public and mutable, so changing one while the style is a HashMap key or
     * HashSet element changes its hash and loses it there.
     */
    public boolean enabled;
    public String colorHex;
    public float angle;
    public float opacity;
    public float distance;
    public float blur;

    public ShadowStyle(boolean enabled, String colorHex, float angle, float opacity, float distance, float blur) {
        this.enabled = enabled;
        this.colorHex = colorHex;
        this.angle = angle;
        this.opacity = opacity;
        this.distance = distance;
        this.blur = blur;
    }

    /** A black shadow, off, falling at 135 degrees. */
    public ShadowStyle(float opacity, float distance, float blur) {
        this(false, "000000", 135.0f, opacity, distance, blur);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle o = (ShadowStyle) other;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
        return enabled == o.enabled
                && Objects.equals(colorHex, o.colorHex)
                && Float.compare(angle, o.angle) == 0
                && Float.compare(opacity, o.opacity) == 0
                && Float.compare(distance, o.distance) == 0
                && Float.compare(blur, o.blur) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares, and boxed Float hashes agree with
        // Float.compare equality.
        return Objects.hash(enabled, colorHex, angle, opacity, distance, blur);
    }
}
