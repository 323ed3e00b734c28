package unnamed;

/**
 * Writes one text-effect value chosen by index, the same index {@link TimelineValueGetter} reads:
 * 0 to 1 stroke (width, opacity), 2 to 6 dropShadow (colour, opacity, angle, distance, size), 7 to
 * 10 gradientOverlay (start, end, angle, opacity) and 11 to 13 innerGlow (colour, opacity, size).
 * Colours are hex strings, the rest Floats; a value of the wrong type throws ClassCastException.
 */
public final class TimelineValueSetter implements ResultCallback9 {
    public final TextEffects target;
    public final int index;

    public TimelineValueSetter(TextEffects target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        switch (index) {
            case 0: target.stroke.width = (Float) o; break;
            case 1: target.stroke.opacity = (Float) o; break;
            case 2: target.dropShadow.colorHex = (String) o; break;
            case 3: target.dropShadow.opacity = (Float) o; break;
            case 4: target.dropShadow.angle = (Float) o; break;
            case 5: target.dropShadow.distance = (Float) o; break;
            case 6: target.dropShadow.blur = (Float) o; break;
            case 7: target.gradientOverlay.startHex = (String) o; break;
            case 8: target.gradientOverlay.endHex = (String) o; break;
            case 9: target.gradientOverlay.angle = (Float) o; break;
            case 10: target.gradientOverlay.opacity = (Float) o; break;
            case 11: target.innerGlow.colorHex = (String) o; break;
            case 12: target.innerGlow.opacity = (Float) o; break;
            default: target.innerGlow.blur = (Float) o; break;
        }
        return KotlinUnit.INSTANCE;
    }
}
