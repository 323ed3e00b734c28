/*
 * Turns an index picked at construction into a fixed target field of a TextEffects, so one class
 * can serve as the setter for every control in a text effects editor. Indices 0 to 8 toggle the on
 * flag of each effect, and 9 to 28 set colour, opacity, angle, distance, blur or size of colour
 * overlay, bevel, outer glow, inner shadow and satin.
 */
package unnamed;

// Writes an edited value into one text effect property, chosen by index.
public final class PropertyWriter implements ResultCallback9 {
    public final int index;
    public final TextEffects target;
    /**
     * The index is not checked here; any value outside 0 to 28 falls through to the stroke colour.
     */
    public PropertyWriter(TextEffects target, int index) { this.index = index; this.target = target; }

    /**
     * The value is cast to the type the index implies, so a mismatched value such as a String for
     * index 14 throws ClassCastException; e.g. index 14 with 45f sets bevel.angle to 45.
     */
    @Override public Object invoke(Object o) {
        switch (index) {
            case 0: target.stroke.enabled = (Boolean) o; break;
            case 1: target.dropShadow.enabled = (Boolean) o; break;
            case 2: target.outerGlow.enabled = (Boolean) o; break;
            case 3: target.innerShadow.enabled = (Boolean) o; break;
            case 4: target.innerGlow.enabled = (Boolean) o; break;
            case 5: target.satin.enabled = (Boolean) o; break;
            case 6: target.colorOverlay.enabled = (Boolean) o; break;
            // The gradient overlay's switch is the field named on rather than enabled.
            case 7: target.gradientOverlay.on = (Boolean) o; break;
            case 8: target.bevel.enabled = (Boolean) o; break;
            case 9: target.colorOverlay.colorHex = (String) o; break;
            case 10: target.colorOverlay.opacity = (Float) o; break;
            case 11: target.bevel.highlightHex = (String) o; break;
            case 12: target.bevel.shadowHex = (String) o; break;
            case 13: target.bevel.opacity = (Float) o; break;
            case 14: target.bevel.angle = (Float) o; break;
            case 15: target.bevel.size = (Float) o; break;
            case 16: target.outerGlow.colorHex = (String) o; break;
            case 17: target.outerGlow.opacity = (Float) o; break;
            case 18: target.outerGlow.blur = (Float) o; break;
            case 19: target.innerShadow.colorHex = (String) o; break;
            case 20: target.innerShadow.opacity = (Float) o; break;
            case 21: target.innerShadow.angle = (Float) o; break;
            case 22: target.innerShadow.distance = (Float) o; break;
            case 23: target.innerShadow.blur = (Float) o; break;
            case 24: target.satin.colorHex = (String) o; break;
            case 25: target.satin.opacity = (Float) o; break;
            case 26: target.satin.angle = (Float) o; break;
            case 27: target.satin.distance = (Float) o; break;
            case 28: target.satin.size = (Float) o; break;
            // Reached by index 29 or any other unlisted index, including negatives.
            default: target.stroke.colorHex = (String) o; break;
        }
        // Returns the Unit singleton to satisfy the callback's return type; callers get no result
        // back.
        return KotlinUnit.INSTANCE;
    }
}
