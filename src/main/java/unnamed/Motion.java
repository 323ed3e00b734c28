/*
 * Holds three floats, dx, dy and flash, with a mask in the constructor that can zero any of them.
 * equals uses Float.compare, so NaN equals NaN but 0.0f and -0.0f differ, which keeps it
 * consistent with Float.hashCode.
 */
package unnamed;

public final class Motion {
    public final float dx;
    public final float dy;
    public final float flash;

    // Bits 0-2 of defaultsMask reset dx, dy and flash to zero.
    public Motion(float dx, float dy, float flash, int defaultsMask) {
        float x = (defaultsMask & 1) != 0 ? 0.0f : dx;
        float y = (defaultsMask & 2) != 0 ? 0.0f : dy;
        float f = (defaultsMask & 4) != 0 ? 0.0f : flash;
        this.dx = x;
        this.dy = y;
        this.flash = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Motion)) {
            return false;
        }
        Motion motion = (Motion) obj;
        return Float.compare(this.dx, motion.dx) == 0 && Float.compare(this.dy, motion.dy) == 0 && Float.compare(this.flash, motion.flash) == 0;
    }

    @Override
    public final int hashCode() {
        // dy is folded into dx's scaled hash by Registry.mixHash, and flash's hash is then added
        // to the result.
        int partial = Registry.mixHash(Float.hashCode(this.dx) * 31, this.dy, 31);
        return Float.hashCode(this.flash) + partial;
    }

    @Override
    public final String toString() {
        return "Motion(dx=" + this.dx + ", dy=" + this.dy + ", flash=" + this.flash + ')';
    }
}
