/*
 * Mutable set of four retouch strengths with lookup by string key and value-based equality.
 * PRESETS pairs each key with its display label in a fixed order, and getValue maps those same
 * keys back to the fields.
 */
package unnamed;

import java.util.List;

public final class RetouchSpec {
    public float clarity;
    public float brighten;
    public float glow;
    public float smooth;

    public static final List PRESETS = ListUtils.listOf(new Pair2[]{new Pair2("smooth", "Smooth"), new Pair2("glow", "Glow"), new Pair2("clarity", "Clarity"), new Pair2("brighten", "Brighten")});

    public final float getValue(String key) {
        // A null key throws NullPointerException, and any unknown key returns 0.
        key.getClass();
        switch (key) {
            case "smooth":
                return this.smooth;
            case "glow":
                return this.glow;
            case "brighten":
                return this.brighten;
            case "clarity":
                return this.clarity;
            default:
                break;
        }
        return 0.0f;
    }

    public RetouchSpec(float smooth, float glow, float clarity, float brighten) {
        this.smooth = smooth;
        this.glow = glow;
        this.clarity = clarity;
        this.brighten = brighten;
    }

    public final boolean isZero() {
        // Uses ==, so -0.0f counts as zero here and NaN does not. equals, which uses
        // Float.compare, treats -0.0f and 0.0f as different.
        return this.smooth == 0.0f && this.glow == 0.0f && this.clarity == 0.0f && this.brighten == 0.0f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetouchSpec)) {
            return false;
        }
        RetouchSpec retouchSpec = (RetouchSpec) obj;
        // Float.compare treats NaN as equal to NaN, so two specs holding NaN in the same field are
        // equal.
        return Float.compare(this.smooth, retouchSpec.smooth) == 0 && Float.compare(this.glow, retouchSpec.glow) == 0 && Float.compare(this.clarity, retouchSpec.clarity) == 0 && Float.compare(this.brighten, retouchSpec.brighten) == 0;
    }

    public final int hashCode() {
        // All four fields feed the hash. Because they are mutable, changing one after the object
        // is stored as a hash key makes it unfindable.
        return Float.hashCode(this.brighten) + Registry.mixHash(Registry.mixHash(Float.hashCode(this.smooth) * 31, this.glow, 31), this.clarity, 31);
    }

    public final String toString() {
        return "RetouchSpec(smooth=" + this.smooth + ", glow=" + this.glow + ", clarity=" + this.clarity + ", brighten=" + this.brighten + ")";
    }
}
