package unnamed;

// Writes an edited value into one text effect property, chosen by index.
public final class PropertyWriter implements ResultCallback9 {
    public final int index;
    public final TextEffects target;
    public PropertyWriter(TextEffects target, int index) { this.index = index; this.target = target; }

    /**
     * Indexes 0–8 switch an effect on or off and need a Boolean. The rest set a color String or a
     * Float. A value of the wrong type throws ClassCastException from the cast before anything is
     * written.
     */
    @Override public Object invoke(Object o) {
        switch (index) {
            case 0: target.stroke.enabled = (Boolean) o; break;
            case 1: target.allCaps.enabled = (Boolean) o; break;
            case 2: target.underline.enabled = (Boolean) o; break;
            case 3: target.shadow.enabled = (Boolean) o; break;
            case 4: target.bold.enabled = (Boolean) o; break;
            case 5: target.background.enabled = (Boolean) o; break;
            case 6: target.glow.enabled = (Boolean) o; break;
            case 7: target.italic.enabled = (Boolean) o; break;
            case 8: target.gradient.enabled = (Boolean) o; break;
            case 9: target.glow.color = (String) o; break;
            case 10: target.glow.radius = (Float) o; break;
            case 11: target.gradient.startColor = (String) o; break;
            case 12: target.gradient.endColor = (String) o; break;
            case 13: target.gradient.angle = (Float) o; break;
            case 14: target.gradient.startOffset = (Float) o; break;
            case 15: target.gradient.endOffset = (Float) o; break;
            case 16: target.underline.color = (String) o; break;
            case 17: target.underline.thickness = (Float) o; break;
            case 18: target.underline.offset = (Float) o; break;
            case 19: target.shadow.color = (String) o; break;
            case 20: target.shadow.offsetX = (Float) o; break;
            case 21: target.shadow.offsetY = (Float) o; break;
            case 22: target.shadow.blur = (Float) o; break;
            case 23: target.shadow.opacity = (Float) o; break;
            case 24: target.background.color = (String) o; break;
            case 25: target.background.paddingX = (Float) o; break;
            case 26: target.background.paddingY = (Float) o; break;
            case 27: target.background.cornerRadius = (Float) o; break;
            case 28: target.background.opacity = (Float) o; break;
            // Every index outside 0–28, not just 29, lands here and writes the stroke color.
            default: target.stroke.color = (String) o; break;
        }
        // The callback's result is always the Kotlin Unit, so callers get no value back.
        return KotlinUnit.INSTANCE;
    }
}
