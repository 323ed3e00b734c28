/*
 * Immutable value holding a preset's id, name and effect map plus three optional processing
 * settings, with value equality, hashing and a readable string form. The constructor derives the
 * optional settings from bit flags in a mask instead of taking them directly. equals, hashCode and
 * toString all read the same six fields, so a field added to one must be added to the others to
 * keep equal objects hashing alike.
 */
package unnamed;

import java.util.Map;

public final class AudioEffectPreset {
    public final String id;
    public final String name;
    public final Map effects;
    public final Float compress;
    public final Boolean limiter;
    public final Boolean noise;

    public AudioEffectPreset(String id, String name, Map effects, int mask) {
        // A set bit makes the setting null and a clear bit gives its default; for example, mask
        // 0x18 sets bits 8 and 0x10, so compress and limiter are null while noise is true. Other
        // mask bits are ignored.
        Float compress; compress = ((mask & 8) != 0) ? null : 0.5f;
        Boolean limiter; limiter = ((mask & 0x10) != 0) ? null : true;
        Boolean noise; noise = ((mask & 0x20) != 0) ? null : true;

        this.id = id;
        this.name = name;
        this.effects = effects;
        this.compress = compress;
        this.limiter = limiter;
        this.noise = noise;
    }
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AudioEffectPreset)) {
                return false;
            } else {
                AudioEffectPreset o = (AudioEffectPreset) other;
                // id, name and effects are compared with equals and must be non-null; the three
                // optional settings use a null-tolerant comparison.
                if (!this.id.equals(o.id)) {
                    return false;
                } else if (!this.name.equals(o.name)) {
                    return false;
                } else if (!this.effects.equals(o.effects)) {
                    return false;
                } else if (!Equality.areEqual(this.compress, o.compress)) {
                    return false;
                } else if (!Equality.areEqual(this.limiter, o.limiter)) {
                    return false;
                } else if (!Equality.areEqual(this.noise, o.noise)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }
    public int hashCode() {
        // Fields fold in declaration order, each step multiplying by 31; a null optional setting
        // adds 0.
        int hashCode = StringHelpers.combineStringHash(this.id.hashCode() * 31, this.name, 31);
        hashCode = (this.effects.hashCode() + hashCode) * 31;
        Float compress = this.compress;
        hashCode = (hashCode + (compress == null ? 0 : compress.hashCode())) * 31;
        Boolean limiter = this.limiter;
        hashCode = (hashCode + (limiter == null ? 0 : limiter.hashCode())) * 31;
        Boolean noise = this.noise;
        return hashCode + (noise != null ? noise.hashCode() : 0);
    }
    public String toString() {
        StringBuilder builder = StringHelpers.buildFiveStrings("Preset(id=", this.id, ", name=", this.name, ", fx=");
        builder.append(this.effects);
        builder.append(", compress=");
        builder.append(this.compress);
        builder.append(", limiter=");
        builder.append(this.limiter);
        builder.append(", noise=");
        builder.append(this.noise);
        builder.append(")");
        return builder.toString();
    }
}
