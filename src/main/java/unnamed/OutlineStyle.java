/*
 * Holds a text outline setting that compares by value: equals and hashCode use all five fields.
 * The fields are public and mutable, so changing one after the style is stored in a hash-based
 * collection changes its hash code.
 */
package unnamed;

/** A text outline: on or off, colour (RRGGBB), width as a fraction of the text size, placement and opacity. */
public final class OutlineStyle {
    public boolean enabled;
    public String colorHex;
    public float width;
    public OutlinePlacement placement;
    public float opacity;

    public OutlineStyle(boolean enabled, String colorHex, float width, OutlinePlacement placement, float opacity) {
        this.enabled = enabled;
        this.colorHex = colorHex;
        this.width = width;
        this.placement = placement;
        this.opacity = opacity;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutlineStyle)) {
            return false;
        }
        OutlineStyle s = (OutlineStyle) o;
        // Float.compare counts NaN as equal to itself and tells 0.0 from -0.0, which agrees with
        // the boxed floats that hashCode hashes.
        return enabled == s.enabled && java.util.Objects.equals(colorHex, s.colorHex) && Float.compare(width, s.width) == 0
                && placement == s.placement && Float.compare(opacity, s.opacity) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(enabled, colorHex, width, placement, opacity);
    }
}
