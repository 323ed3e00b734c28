/*
 * Holds an animation preset as an id, a display name and a text-only flag, with value equality
 * over all three fields.
 */
package unnamed;

public final class AnimationPreset {
    public final String id;
    public final String presetName;
    public final boolean textOnly;

    public AnimationPreset(final String id, final String presetName, final boolean textOnly) {
        this.id = id;
        this.presetName = presetName;
        this.textOnly = textOnly;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AnimationPreset) {
            final AnimationPreset preset3 = (AnimationPreset) o;
            return Intrinsics.areEqual(this.id, preset3.id) && Intrinsics.areEqual(this.presetName, preset3.presetName) && this.textOnly == preset3.textOnly;
        }
        return false;
    }

    /**
     * Multiplies the id's hash by 31, mixes in presetName through combineStringHash and adds
     * textOnly's hash, so equal presets hash alike. id must be non-null because its hashCode is
     * called directly.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.textOnly) + StringHelpers.combineStringHash(this.id.hashCode() * 31, this.presetName, 31);
    }

    /**
     * Produces text of the form Preset(id=…, name=…, textOnly=…).
     */
    @Override
    public final String toString() {
        final StringBuilder buildFiveStrings = StringHelpers.buildFiveStrings("Preset(id=", this.id, ", name=", this.presetName, ", textOnly=");
        return StringHelpers.appendIntAndString(buildFiveStrings, this.textOnly, ")");
    }
}
